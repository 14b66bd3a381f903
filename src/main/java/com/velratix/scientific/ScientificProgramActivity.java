/*
 * Shows the scientific program screen inside a TabGroupActivity. Each of the three day buttons
 * opens WebpageDisplayActivity as a new child of that group, passing a Title and a Content URL
 * read from string resources. Back is swallowed on key-down and handled on key-up, where it
 * returns to HomeActivity. The parent must be a TabGroupActivity, or the casts in the click
 * handlers throw ClassCastException.
 */
package com.velratix.scientific;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.anesthesia.HomeActivity;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.anesthesia.WebpageDisplayActivity;
import com.velratix.base.TabGroupActivity;

public class ScientificProgramActivity extends BaseActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scientific_program);
        setHeader("Scientific Program",true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_scientific_program, menu);
        return true;
    }
    
    /**
     * Opens the Day 1 page in WebpageDisplayActivity; the random suffix makes each child id
     * distinct so repeated taps always start a new child.
     */
    public void btnDay1Click(View v){
		// The parent group is the context because this activity runs embedded in it.
		Intent top = new Intent(getParent(),WebpageDisplayActivity.class); 
		Bundle b = new Bundle();
		b.putString("Title","Day 1");
		b.putString("Content",getString(R.string.Day1Url));
		top.putExtras(b);
		// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an instance of the target that is
		// already running in the task.
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);		
    }
    
    /**
     * Same as btnDay1Click, but with the Day 2 title and Day2Url.
     */
    public void btnDay2Click(View v){
		Intent top = new Intent(getParent(),WebpageDisplayActivity.class); 
		Bundle b = new Bundle();
		b.putString("Title","Day 2");
		b.putString("Content",getString(R.string.Day2Url));
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);		
    }
    
    
    /**
     * Same as btnDay1Click, but with the Day 3 title and Day3Url.
     */
    public void btnDay3Click(View v){
		Intent top = new Intent(getParent(),WebpageDisplayActivity.class); 
		Bundle b = new Bundle();
		b.putString("Title","Day 3");
		b.putString("Content",getString(R.string.Day3Url));
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("ContentDisplayActivity" + Math.random(), top);		
    }
    
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    		
    	// Consuming Back here stops the default key-down handling; the navigation happens in
    	// onKeyUp instead.
    	if( keyCode == KeyEvent.KEYCODE_BACK) {
    		return true;
    	}
    	
    	return super.onKeyDown( keyCode, event );
    }
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			try
			{  	
				// CLEAR_TOP brings an existing HomeActivity forward and drops the screens above
				// it, rather than stacking a new copy.
				Intent myIntent = new Intent(getParent(),HomeActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
			}catch(Exception ex){ex.printStackTrace();}
			
			// Back counts as handled even when the launch above fails and is only printed.
			return true;
		}

		return super.onKeyUp( keyCode, event );
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Gives the window's root view focus on each resume, so that the Back handlers above
		// receive key events.
		getWindow().getDecorView().requestFocus();
	}
}
