/*
 * Contact screen, shown as a child of a TabGroupActivity. Its website button opens the conference
 * site in WebpageDisplayActivity, and the back key returns to the More screen. Both paths cast
 * getParent() to TabGroupActivity, so the activity must be hosted by one. Back is consumed on
 * key-down and acted on at key-up. onResume requests focus on the window's decor view so those key
 * events reach these handlers.
 */
package com.velratix.anesthesia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

public class ContactActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		setHeader("Contact", true);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_contact, menu);
		return true;
	}
	
	
	public void btnWebsiteClick(View v)
	{
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "5th ACCC 2013");
		b.putString("Content", "http://www.conference.example");
		
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		// Appending Math.random() gives each launch a new id string, e.g.
		// "WebpageDisplayActivity0.42", so repeated taps never reuse an earlier child id.
		parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Swallow the back key press; navigation is handled in onKeyUp
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	         return true;
	    } else {
	         return super.onKeyDown(keyCode, event);
	    }
	}
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	 // Back returns to the More screen inside the tab group
	    	 try {
	 			
	    		 Intent top = new Intent(getParent(), MoreActivity.class);
	    		 top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 			TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	 			parentActivity.startChildActivity("MoreActivity" + Math.random(), top);
	 		} catch (Exception e) {
	 			e.printStackTrace();
	 		}
	    	 ret = true;
	    } else {
	        ret = super.onKeyUp(keyCode, event);
	    }
	    
	    return ret;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		getWindow().getDecorView().requestFocus();
	}

	
	
}
