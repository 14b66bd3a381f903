/*
 * Shows the social events screen reached from the last row of PhotosListActivity, with two button
 * methods. Each method opens PhotosActivity in the parent TabGroupActivity with a fixed CategoryId
 * and Title. Back is swallowed on key-down and handled on key-up through onBackPressed.
 */
package com.velratix.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

public class SocialEventActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_event);
		// ///////////////////////////////////////////
		// Code for changing the title and decsription
		// ///////////////////////////////////////////
		setHeader("Social events", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.social_event, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag;
		// Unlike the list screens, back here calls onBackPressed rather than starting a named
		// screen, so where it lands depends on the activity's back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackPressed();

			flag = true;
		} else {
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		getWindow().getDecorView().requestFocus();
	}

	public void btnMarinaClick(View v) {

		// CategoryId 8 here and 9 below follow on from ids 1 to 7 used by the workshop and photo
		// list screens. Title travels under the same key the other photo screens use.
		Intent objIntent = new Intent(getParent(), PhotosActivity.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle bundle = new Bundle();
		bundle.putString("CategoryId", "8");
		bundle.putString("Title", "Marina Cruise");
		objIntent.putExtras(bundle);

		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		// The random suffix keeps each launch's child id distinct.
		parentActivity.startChildActivity("PhotosActivity" + Math.random(),
				objIntent);
	}

	public void btnSaharaClick(View v) {
		Intent objIntent = new Intent(getParent(), PhotosActivity.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle bundle = new Bundle();
		bundle.putString("CategoryId", "9");
		bundle.putString("Title", "Sahara Golf Club");
		objIntent.putExtras(bundle);

		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PhotosActivity" + Math.random(),
				objIntent);
	}
}
