/*
 * Shows the workshop photo sub-menu reached from the first row of PhotosListActivity. Each of the
 * three button methods builds the same kind of intent for PhotosActivity, differing only in
 * CategoryId and Title. Each one hands that intent to the parent TabGroupActivity under an id made
 * distinct with a random suffix. Back is swallowed on key-down and passed to onBackPressed on
 * key-up.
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

public class WorkshopsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workshops);
		// ///////////////////////////////////////////
		// Code for changing the title and decsription
		// ///////////////////////////////////////////
		setHeader("Workshops", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.workshops, menu);
		return true;
	}

	public void btnRegionalClick(View v) {
		// Create you intent objIntent object and pass the intent and child
		// activity class name to startChildActivity() method
		Intent objIntent = new Intent(getParent(), PhotosActivity.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle bundle = new Bundle();
		// The id is 1 for this button, 2 for btnChestClick and 3 for btnDifficultClick; these must
		// stay distinct from ids 4 to 9 used on the other photo screens.
		bundle.putString("CategoryId", "1");
		bundle.putString("Title", "Regional Anesthesia");
		objIntent.putExtras(bundle);

		// The cast assumes this screen was started inside a TabGroupActivity; any other parent
		// makes it throw.
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PhotosActivity" + Math.random(),
				objIntent);
	}

	public void btnDifficultClick(View v) {
		Intent objIntent = new Intent(getParent(), PhotosActivity.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle bundle = new Bundle();
		bundle.putString("CategoryId", "3");
		bundle.putString("Title", "Difficult Airway");
		objIntent.putExtras(bundle);

		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PhotosActivity" + Math.random(),
				objIntent);
	}

	public void btnChestClick(View v) {
		Intent objIntent = new Intent(getParent(), PhotosActivity.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle bundle = new Bundle();
		bundle.putString("CategoryId", "2");
		bundle.putString("Title", "Chest Ultrasound");
		objIntent.putExtras(bundle);

		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PhotosActivity" + Math.random(),
				objIntent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so that its only effect is the onBackPressed call in onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag;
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
		// Each resume moves focus to the window's root view.
		getWindow().getDecorView().requestFocus();
	}
}
