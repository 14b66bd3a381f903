/*
 * Shows the presentation menu with one button per conference day. Each button starts its own list
 * screen, PresentationListActivity, PresentationListActivity2 or PresentationListActivity3, as a
 * child of the parent TabGroupActivity. Back is swallowed on key-down, and on key-up it returns to
 * MoreActivity, the same place the Photos list's back key leads.
 */
package com.velratix.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

public class PresentationActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation);
		// ///////////////////////////////////////////
		// Code for changing the title and decsription
		// ///////////////////////////////////////////
		setHeader("Presentation", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.presentation, menu);
		return true;
	}

	public void btnDay1Click(View v) {
		Intent top = new Intent(getParent(),
				PresentationListActivity.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		// The random suffix gives each tap its own child id, so pressing the same day twice still
		// passes a new id.
		parentActivity.startChildActivity("Presentation" + Math.random(),
				top);
	}

	public void btnDay2Click(View v) {
		Intent top = new Intent(getParent(),
				PresentationListActivity2.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PresentationListActivity2"
				+ Math.random(), top);
	}

	public void btnDay3Click(View v) {
		Intent top = new Intent(getParent(),
				PresentationListActivity3.class);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.startChildActivity("PresentationListActivity3"
				+ Math.random(), top);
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Any exception from the cast or the launch is printed and swallowed while back is
			// still reported as handled, so a failure leaves the user on this screen.
			try {
				Intent top = new Intent(getParent(),
						MoreActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("MoreActivity" + Math.random(),
						top);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			flag = true;
		} else {
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focus goes to the window's root view on every resume.
		getWindow().getDecorView().requestFocus();
	}
}
