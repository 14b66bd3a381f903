package com.velratix.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velratix.anesthesia.HomeActivity;
import com.velratix.anesthesia.R;

/**
 * Screens with the common header (R.layout.header): its title, and a Home button when asked for.
 */
public class BaseActivity extends Activity {

	/**
	 * The header views must already be in the content view, so call this after setContentView.
	 */
	public void setHeader(String title, boolean showHome) {
		((TextView) findViewById(R.id.txtHeading)).setText(title);
		findViewById(R.id.btnHome).setVisibility(showHome ? View.VISIBLE : View.GONE);
	}

	public void btnHomeClick(View v) {
		Intent myIntent = new Intent(this, HomeActivity.class);
		// CLEAR_TOP finishes the screens above an existing Home instead of stacking another Home
		// on them.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
	}
}
