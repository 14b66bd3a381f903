/*
 * Shows the hotel list screen inside a tab group and opens a chosen hotel's website in
 * WebpageDisplayActivity as a new child of that group. Every button handler builds the same kind
 * of intent, differing only in the Title and Content extras, and hands it to the parent
 * TabGroupActivity under an id varied with Math.random(). Back is consumed on key down and, on key
 * up, starts the More screen in the same group. The network check and error dialog match those in
 * WebpageDisplayActivity.
 */
package com.velratix.hotel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.anesthesia.WebpageDisplayActivity;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

public class HotelActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_hotel);
		// A failure while setting the header is printed, and the screen still shows its layout.
		try {
			setHeader("Hotels", true);
		}catch(Exception ae){
			System.out.print(ae);
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_hotel, menu);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallowing Back on key down keeps the default finish from running; onKeyUp does the
		// work.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean defaultbehaviour = false;
			if(keyCode == KeyEvent.KEYCODE_BACK) {
				try{			       
			     	// Back leads to the More screen whatever opened this one.
			     	Intent top = new Intent(getParent(), MoreActivity.class);
			     	top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// If the parent is not a TabGroupActivity the cast throws, the trace is
					// printed and no screen is started.
					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					parentActivity.startChildActivity("MoreActivity" + Math.random(), top);
			      
		        }catch (Exception e) {
	  		    e.printStackTrace();
	  		}
				// Back is reported handled in both outcomes.
				defaultbehaviour = true;
			}
			else {
				defaultbehaviour = super.onKeyUp(keyCode, event);
			}
			return defaultbehaviour;
		}	
	
	@Override
		public void onResume() {
	        super.onResume();
	        // Focus moves to the window's decor view each time the screen resumes.
	        getWindow().getDecorView().requestFocus();
	    }
	
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
	      = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // True when the system reports an active network, which does not show that a given host
	    // can be reached.
	    return activeNetworkInfo != null;
	}
	
	public void showNetworkErrorDialog() {
		// Built on the parent activity's context, so this screen needs a parent for the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(getParent()).create();
		alertDialog.setMessage("Network connection is not available. Please check your internet connection and try again later.");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		return;
				}
		});
		alertDialog.show();	}
	
	/**
	 * Public, void and taking a View, the form a layout's onClick attribute calls; v itself is not
	 * read.
	 */
	public void btnCrownePlazaClick(View v){
		// The intent targets WebpageDisplayActivity, which reads Title for its header and Content
		// as the page address.
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Crowne Plaza");
           bundle.putString("Content", " http://www.kuwait.crowneplaza.com/");			
		   top.putExtras(bundle);
		   // FLAG_ACTIVITY_CLEAR_TOP travels with the intent into the tab group's
		   // startChildActivity.
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			// The random suffix gives each call a different id string.
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same steps as the first handler, with this page's own title and address.
	 */
	public void btnMarinaClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Marina Hotel");
           bundle.putString("Content", "http://www.marinahotel.com/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Follows the same pattern; only the two extras change.
	 */
	public void btnIbisClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Ibis Hotel");
           bundle.putString("Content", " http://www.ibis.com/hotel-directory/gb/middle-east/kuwait/kuwait-city/kuwait-city-hotel.html");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Content is passed to loadUrl in WebpageDisplayActivity exactly as written here.
	 */
	public void btnPalmsClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Palms Hotel");
           bundle.putString("Content", "  http://www.thepalms.com.kw/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same pattern; the header text shown comes from this Title extra.
	 */
	public void btnMovenpickClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Movenpick Hotel");
           bundle.putString("Content", " http://www.moevenpick.com/404-inhalt-nicht-gefunden/?lang=");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same pattern, again opened as a child of the parent tab group.
	 */
	public void btnRadissonClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Radisson Hotel");
           bundle.putString("Content", " http://www.radissonblu.com/hotel-kuwait");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same pattern; Back from the opened page is handled by WebpageDisplayActivity, not here.
	 */
	public void btnCourtyardClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Courtyard");
           bundle.putString("Content", " http://www.marriott.com/hotels/travel/kwicy-courtyard-kuwait-city/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Opens the same title and address as the first handler in this class, from a second button.
	 */
	public void btnCrownPlaza2Click(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Crowne Plaza");
           bundle.putString("Content", " http://www.kuwait.crowneplaza.com/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same pattern with its own title and address.
	 */
	public void btnSheratonClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Sheraton Kuwait");
           bundle.putString("Content", "  http://sheraton-kuwait.hotel-rez.com/index.htm?lbl=ggl-en");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * The address carries a query string, which is passed on unchanged through the Content extra.
	 */
	public void btnFourClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Four Points");
           bundle.putString("Content", " http://www.fourpointskuwait.com/?PS=EAME_aa_Starwood_ME-1480_Google%20KW_kuwait%20four%20points%20sheraton_07/08/11");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * Same pattern, with an https address in Content.
	 */
	public void btnMarriottClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Marriott");
           bundle.putString("Content", "https://www.marriott.com/hotels/travel/kwijw-jw-marriott-hotel-kuwait-city/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}
	
	/**
	 * A new hotel button can follow this shape, changing only Title and Content.
	 */
	public void btnLeRoyalClick(View v){
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);			
		Bundle bundle = new Bundle();
		   bundle.putString("Title", "Le Royal");
           bundle.putString("Content", "http://www.leroyalkuwait.com/");			
		   top.putExtras(bundle);
		   top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
			parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);	
	}



}
