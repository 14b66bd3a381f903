/*
 * The More menu, hosted in a TabGroupActivity. Each button builds an intent with
 * FLAG_ACTIVITY_CLEAR_TOP and asks the parent tab group to start it as a child, under an id made
 * unique with Math.random(). Web-page buttons send WebpageDisplayActivity a Title and Content
 * pair; the rest open their own screens. Back is consumed on key-down. On key-up, HomeActivity is
 * started through this activity rather than through the tab group.
 */
package com.velratix.anesthesia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;
import com.velratix.hotel.HotelActivity;
import com.velratix.photos.PhotosListActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.social.SocialActivity;
import com.velratix.sponsors.ImagePagerActivity;
import com.velratix.workshop.WorkShopActivity;

public class MoreActivity extends BaseActivity {
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		setHeader("More", false);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_more, menu);
		return true;
	}
	
	public void btnCommitteeClick(View v)
	{
		// getParent() must be a TabGroupActivity; the cast below throws otherwise, and nothing in
		// these click handlers catches it.
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "Committee");
		// WebpageDisplayActivity reads the Title and Content keys; here Content holds a URL from
		// string resources.
		b.putString("Content", getString(R.string.CommitteeUrl));
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		// The random suffix gives every launch a new id string, e.g. "ContentDisplayActivity0.73",
		// so no earlier child id is reused.
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);
	}
	
	public void btnTopicsClick(View v)
	{
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "Topics");
		b.putString("Content", getString(R.string.TopicUrl));
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);
	}
	
	public void btnSpeakersClick(View v)
	{
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "Speakers");
		b.putString("Content", getString(R.string.SpeakersUrl));
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);
	}
	

	
	public void btnSponsorsClick(View v)
	{
		// The buttons from here through btnPresentationClick pass no extras, only the CLEAR_TOP
		// flag.
		Intent	top = new Intent(getParent(), ImagePagerActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("imagePagerActivity" + Math.random(), top);
	}
	
	public void btnShareClick(View v)
	{
		Intent top = new Intent(getParent(), SocialActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("SocialActivity" + Math.random(), top);
	}
	
	
	public void btnWorkshopClick(View v)
	{
		Intent top = new Intent(getParent(), WorkShopActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("WorkshopActivity" + Math.random(), top);
	}
	
	public void btnHotelsClick(View v)
	{ 
		Intent top = new Intent(getParent(), HotelActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("HotelsActivity" + Math.random(), top);
	}	
	

	
	public void btnContactClick(View v)
	{
		// ContactActivity sends the user back here by starting MoreActivity in the same tab group
		// when back is released.
		Intent top = new Intent(getParent(), ContactActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContactActivity" + Math.random(), top);
		
	}
	
	
	public void btnPhotosClick(View v)
	{
		
		Intent top = new Intent(getParent(), PhotosListActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("PhotosListActivity" + Math.random(), top);
	    
		
	}
	
	public void btnPresentationClick(View v)
	{
		
		Intent top = new Intent(getParent(), PresentationActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("PresentationActivity" + Math.random(), top);
	    
		
	}
	
	public void btnVideosClick(View v)
	{
	
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "Videos");
		b.putString("Content", getString(R.string.VideosUrl));
		
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);
	   
	}
	
	public void btnAboutClick(View v)
	{
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b= new Bundle();
		b.putString("Title", "About Kuwait");
		// Unlike the other web pages, this address is written inline rather than read from string
		// resources.
		b.putString("Content", "http://www.conference.example/phone/about-kuwait.html");
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Swallow the back key press; navigation is handled in onKeyUp
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	       
	         // Returning true keeps the default back handling from running on key-down, leaving
	         // the decision to onKeyUp.
	         return true;
	    } else {
	         return super.onKeyDown(keyCode, event);
	    }
	}
	
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// ret is set before the try, so the key counts as handled even if starting
	    	// HomeActivity fails.
	    	ret = true;
	    	 
	    	 // Back returns to the home screen
	    	 try {
	    		 Intent	 myIntent = new Intent (getParent(), HomeActivity.class);
	    		
	    		// CLEAR_TOP removes every activity above an existing HomeActivity in the task, so
	    		// screens opened from home are closed on the way back.
	    		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		 // This is the activity's own startActivity, not the tab group's
	    		 // startChildActivity, so Home opens as a full activity rather than as a tab
	    		 // child.
	    		 startActivity(myIntent);
	    		 
	 		} catch (Exception e) {
	 			e.printStackTrace();
	 		}
	    	 
	    } else {
	        ret = super.onKeyUp(keyCode, event);
	    }
	    
	    return ret;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Requests focus on the decor view so the back key events reach onKeyDown and onKeyUp.
		getWindow().getDecorView().requestFocus();
	}

}
