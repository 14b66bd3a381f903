/*
 * Builds a five-tab bar in which each tab hosts an activity started from its own Intent, then
 * selects the tab given by the TAB_ID extra or tab 0. The first tab opens the web page screen with
 * a fixed Registration title and a URL from string resources; every other tab gets a copy of this
 * activity's extras. The TabHost sits in a static field that getHost() returns.
 */
package com.velratix.base;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;

import com.velratix.anesthesia.MoreGroupActivity;
import com.velratix.anesthesia.R;
import com.velratix.anesthesia.WebpageDisplayActivity;
import com.velratix.notifications.NotificationActivity;
import com.velratix.scientific.ScientificProgramGroupActivity;
import com.velratix.venue.VenueGroupActivity;

public class TabbarActivity extends TabActivity {
	/**
	 * Assigned in addTab, so it stays null until the first onCreate runs.
	 */
	static TabHost tabHost;
	public static final String TAB_ID = "tabid";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_tabbar);
			
		setTabs(); 

		// The extra must be an Integer index, 0 to 4 in the order setTabs adds the tabs.
		Integer tabId = (Integer) getIntent().getSerializableExtra(TAB_ID);
		if (tabId != null ) {
			tabHost.setCurrentTab(tabId);
		}
		else{
			tabHost.setCurrentTab(0);
		}
	}
	
/* Sets the content for each tab and the icons for each tab */
	private void setTabs()
	{
		addTab("1", R.drawable.register_tab_button, WebpageDisplayActivity.class);
		addTab("2", R.drawable.venue_tab_button, VenueGroupActivity.class);
		addTab("3", R.drawable.scientific_program_tab_button, ScientificProgramGroupActivity.class);
		addTab("4", R.drawable.notification_tab_button, NotificationActivity.class);
		addTab("5", R.drawable.more_tab_button, MoreGroupActivity.class);		
	}

	private void addTab(String txt, int drawableId, Class<?> activityClass)
	{
		tabHost = getTabHost();
		Intent intent = new Intent(this, activityClass);	
		if(txt.equals("1"))
		{
			Bundle bundle = new Bundle();			
				bundle.putString("Title", "Registration");
	             bundle.putString("Content", getString(R.string.RegistrationUrl));			
				intent.putExtras(bundle);			
		}
		else
		{	    		
			intent.putExtras(getIntent());
		}
		// Tags run from tab1 to tab5.
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + txt);	
		View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
		// Each add resets the selection to 0; onCreate picks the requested tab afterwards.
		tabHost.setCurrentTab(0);
	}
	
	public static TabHost getHost() {
		
		return tabHost;
		
	}
}
