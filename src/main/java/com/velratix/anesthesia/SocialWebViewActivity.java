package com.velratix.anesthesia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * A plain activity that only inflates its layout and options menu. It has no tab-group wiring of
 * its own.
 */
public class SocialWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_web_view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_social_web_view, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

}
