/*
 * Landing screen. On creation it checks GCM support. When GCMRegistrar has no registration id, it
 * requests one and starts a background task that reports the device through OrgWebService. Every
 * button launches TabbarActivity with a "tabid" integer extra choosing the tab. Buttons that share
 * tab 4 also add a "CurrentTab" string that tells them apart. The registration result arrives
 * later in GCMIntentService.onRegistered, which saves the id and runs its own copy of the
 * reporting task.
 */
package com.velratix.anesthesia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.velratix.base.BaseActivity;
import com.velratix.base.TabbarActivity;
import com.pelbebex.anesthesia.webservice.OrgWebService;
import com.google.android.gcm.GCMRegistrar;

public class HomeActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		setHeader("Home", false);
		// Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice(this);

        // This id comes from GCMRegistrar's own storage, separate from the REG_ID value that
        // AnesthesiaSharedService keeps.
        final String regId = GCMRegistrar.getRegistrationId(this);
        Log.e("PUSH Notification", "Registration ID="+regId);
        // GCMRegistrar returns "" for an unregistered app, so equals("") selects the first-run
        // path; an existing id is only logged.
        if (regId.equals("")) {
            // Automatically registers application on startup.
            GCMRegistrar.register(this, ApplicationUtils.GCMSenderId);
            // register returns before the id is issued, so this task reads whatever id is
            // currently saved in preferences.
            new RegisterPushNotificationTask().execute();
        } else {
            // Device is already registered on GCM.
            Log.v("", "Already registered: " + regId);
        }
		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_home, menu);
		return true;
	}
	
	public void btnCommitteeClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		// Tab 4 buttons share this shape and differ only in this value: Committee "1", Contact
		// "2", Speakers "3", Workshop "4", Hotels "5", Share "6", Sponsors "7", About "8", Photos
		// "9", Videos "10", Presentation "11".
		Bundle b= new Bundle();
		b.putString("CurrentTab", "1");
		myIntent.putExtras(b);
		
		// This uses the activity's own startActivity, not a tab group's, so TabbarActivity opens
		// on top of the home screen.
		startActivity(myIntent);
		
	}
	
	public void btnContactClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "2");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnSpeakersClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "3");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnAboutKuwaitClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "8");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnPhotosClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "9");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnPresentationClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "11");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	
	
	public void btnVideosClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "10");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	
		
	}
	
	public void btnScientificProgramClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// Buttons with a tab of their own send only tabid and no CurrentTab: Register 0, Venue 1,
		// Scientific Program 2, Notifications 3.
		myIntent.putExtra("tabid", new Integer(2));
		
		startActivity(myIntent);
		
	}
	public void btnRegisterClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(0));
		
		startActivity(myIntent);
	}
	
	public void btnNotificationsClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(3));
		
		startActivity(myIntent);
	}
	
	
	
	public void btnVenueClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(1));
		
		startActivity(myIntent);
	}
	
	
	public void btnSponsorsClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "7");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnShareClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "6");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	
	/**
	 * Workshop and Hotels are reached here through tab 4, while MoreActivity starts their screens
	 * directly as tab-group children.
	 */
	public void btnWorkshopClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "4");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
	public void btnHotelsClick(View v)
	{
		Intent myIntent = new Intent(HomeActivity.this, TabbarActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		myIntent.putExtra("tabid", new Integer(4));
		
		Bundle b= new Bundle();
		b.putString("CurrentTab", "5");
		myIntent.putExtras(b);
		
		startActivity(myIntent);
	}
	
    /**
     * Runs OrgWebService.getDeviceRegistration off the main thread, with the activity as its
     * Context. As a non-static inner class it keeps HomeActivity referenced until doInBackground
     * returns.
     */
    public class RegisterPushNotificationTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            String reg_id = AnesthesiaSharedService.getRegistrationId(HomeActivity.this);
            if(reg_id != null){
            	OrgWebService.getDeviceRegistration(HomeActivity.this);
            }
            return null;
        }
    }
}
