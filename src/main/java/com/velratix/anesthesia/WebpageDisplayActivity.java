/*
 * Shows one web page in a WebView, taking its address from the Content extra and its header text
 * from the Title extra, and hides a progress bar once loading reaches 100. With no active network
 * it shows an error dialog instead of loading. The chrome client swaps the whole screen for a
 * black full-screen container when the page asks for a custom view, such as video, and puts the
 * saved layout back when that view ends; a non-null mCustomViewContainer marks that state. Back is
 * swallowed on key down and handled on key up, stepping through full screen, page history, then
 * the tab group.
 */
package com.velratix.anesthesia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.sponsors.ImagePagerActivity;

public class WebpageDisplayActivity extends BaseActivity {
	WebView webView1;
	ProgressBar progressBar;
	/**
	 * Set together by onShowCustomView and cleared by onHideCustomView; a non-null mCustomView
	 * means a full-screen view is showing.
	 */
	private View mCustomView;
	private FrameLayout mCustomViewContainer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	/**
	 * Kept as a field so onBackPressed can end full screen through the same client the WebView
	 * uses.
	 */
	private MyWebChromeClient mWebChromeClient = null;
	/**
	 * The normal layout root, saved on entering full screen so onHideCustomView can set it back as
	 * the content view.
	 */
	private RelativeLayout mContentView;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		final String url = bundle.getString("Content");
		final String Title = bundle.getString("Title");
		setContentView(R.layout.activity_webpage_display);
		webView1 = (WebView) findViewById(R.id.webViewContent);
		mWebChromeClient = new MyWebChromeClient();
		// The chrome client is attached before any load, so the progress bar receives the first
		// page's updates.
		webView1.setWebChromeClient(mWebChromeClient);
		
		
		 progressBar =(ProgressBar) this.findViewById(R.id.loading);
		 progressBar.setProgress(0);
		 progressBar.setVisibility(View.VISIBLE);
		  // A transparent background lets the layout behind the WebView show through until the
		  // page paints.
		  webView1.setBackgroundColor(Color.TRANSPARENT); 
		
	  
	      // Only whether some network is active is checked here.
	      if(isNetworkAvailable()) {
		 	 gotoPage(url); }
			 else{
			 
			 showNetworkErrorDialog();
			 }
	
	      // The header is set whether the page loads or the dialog appears.
	      setHeader(Title, true);
	}
	
	@Override
	
	public void onBackPressed() {
	    // Full screen is closed first, then the page's history is walked, and only with neither
	    // left does the activity take the default Back.
	    if (mCustomViewContainer != null)
	        mWebChromeClient.onHideCustomView();
	    else if (webView1.canGoBack())
	        webView1.goBack();
	    else
	        super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_webpage_display, menu);
		return true;
	}
	
	private void gotoPage(String url){
	
		 WebSettings webSettings = webView1.getSettings(); 
		
		
		 webSettings.setBuiltInZoomControls(true);
		 webSettings.setJavaScriptEnabled(true);
		
		 webSettings.setDomStorageEnabled(true);
    	 // The client is set before loadUrl, so links on the first page already use it.
    	 webView1.setWebViewClient(new Callback());
    	 webView1.loadUrl(url);
     
	}

     // Keeps link navigation inside this WebView
     private class Callback extends WebViewClient {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
              return false;
        }
     }
     
  	@Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		// Back is consumed on key down so nothing acts until onKeyUp, where the routing happens.
  		if (keyCode == KeyEvent.KEYCODE_BACK) {

  			return true;
  		} else {
  			return super.onKeyDown(keyCode, event);
  		}
  	}
	    
     // Back returns to the screen the current tab came from
     @Override
     public boolean onKeyUp(int keyCode, KeyEvent event) {
  		boolean defaultbehaviour = false;
  			if(keyCode == KeyEvent.KEYCODE_BACK) {
  				try{
  					// The tab number comes from the parent's extras as a string.
  					String currentTab = getParent().getIntent().getStringExtra("CurrentTab");  
  					System.out.print(currentTab);
  					// Full-screen video or the page's own history takes Back first, through
  					// onBackPressed. Outside the More tab's group, or with no tab number, finishing
  					// lets the tab's group bring back its previous screen (the Registration tab
  					// closes the tab bar). Tab 7 returns to the image pager, tab 11 to the
  					// presentation, and any other tab to the More screen.
  					if(mCustomViewContainer != null || webView1.canGoBack())
  					{
  						onBackPressed();
  					}
  					else if(!(getParent() instanceof MoreGroupActivity) || currentTab == null)
  					{
  						finish();
  					}
  					else if(Integer.parseInt(currentTab) == 7)
  					{
  						try{
   				        Intent top = new Intent(getParent(), ImagePagerActivity.class);
   				     	top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   						TabGroupActivity parentActivity = (TabGroupActivity)getParent();
   						// Math.random() makes the id string differ on each call.
   						parentActivity.startChildActivity("ImagePagerActivity" + Math.random(), top);
   				        }catch (Exception e) {
   			  		    e.printStackTrace();
   			  		}
  					}
  					else if(Integer.parseInt(currentTab) == 11)
  				{
  					Intent top = new Intent(getParent(), PresentationActivity.class);
  					top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
  					parentActivity.startChildActivity("PresentationActivity" + Math.random(), top);
  					
  				}
  				else{
  					try{
  								       
  				     	Intent top = new Intent(getParent(), MoreActivity.class);
  				     	top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  						TabGroupActivity parentActivity = (TabGroupActivity)getParent();
  						parentActivity.startChildActivity("MoreActivity" + Math.random(), top);
  				      
  			        }catch (Exception e) {
  		  		    e.printStackTrace();
  		  		}
  				}
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
  				// Back counts as handled even when a step above threw and only printed its trace.
  				defaultbehaviour = true;
  			}
  			else {
  				defaultbehaviour = super.onKeyUp(keyCode, event);
  			}
  			return defaultbehaviour;
  		}	
	
	private class MyWebChromeClient extends WebChromeClient {

        /**
         * Shared by the container and the custom view so both fill their parent.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                                                                             FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        @Override
        public void onProgressChanged(WebView view, int progress) {

               progressBar.setProgress(progress);
               // progress runs from 0 to 100, and the bar stays visible until it reaches 100.
               if (progress == 100) {
                     progressBar.setVisibility(View.GONE);
               }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

               // A second request while one view is shown is refused at once through its callback.
               if (mCustomView != null) {
                     callback.onCustomViewHidden();
                     return;
               }
               // The layout root is looked up by id and cast to RelativeLayout, then hidden and
               // kept so it can be restored.
               mContentView = (RelativeLayout) findViewById(R.id.activity_main);
               mContentView.setVisibility(View.GONE);
               mCustomViewContainer = new FrameLayout(WebpageDisplayActivity.this);
               mCustomViewContainer.setLayoutParams(LayoutParameters);
               mCustomViewContainer.setBackgroundResource(android.R.color.black);
               view.setLayoutParams(LayoutParameters);
               mCustomViewContainer.addView(view);
               mCustomView = view;
               mCustomViewCallback = callback;
               mCustomViewContainer.setVisibility(View.VISIBLE);
               // setContentView replaces the window content with the container, which is why the
               // layout root has to be saved first.
               setContentView(mCustomViewContainer);
        }

        @Override
        public void onHideCustomView() {

               // Nothing happens when no custom view is showing, so extra calls do nothing.
               if (mCustomView == null)
                     return;
               mCustomView.setVisibility(View.GONE);
               mCustomViewContainer.removeView(mCustomView);
               mCustomView = null;
               mCustomViewContainer.setVisibility(View.GONE);
               mCustomViewContainer = null;
               // The WebView is told the view is gone only after the container is torn down.
               mCustomViewCallback.onCustomViewHidden();
               mContentView.setVisibility(View.VISIBLE);
               setContentView(mContentView);
        }

 }
	
	@Override
		public void onResume() {
	        super.onResume();
	        // Focus moves to the window's decor view on each resume, away from the WebView.
	        getWindow().getDecorView().requestFocus();
	    }
		
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
	      = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	public void showNetworkErrorDialog() {
		// The dialog is built on the parent activity, so this screen needs a parent such as its
		// tab group.
		AlertDialog alertDialog = new AlertDialog.Builder(getParent()).create();
		alertDialog.setMessage("Network connection is not available. Please check your internet connection and try again later.");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		return;
				}
		});
		alertDialog.show();	}
	
}
