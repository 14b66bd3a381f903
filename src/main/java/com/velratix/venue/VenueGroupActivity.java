package com.velratix.venue;

import android.content.Intent;
import android.os.Bundle;

import com.velratix.base.TabGroupActivity;

public class VenueGroupActivity extends TabGroupActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent objIntent;
		objIntent = new Intent(getParent(),VenueActivity.class);
		// Passes the launching extras on to VenueActivity; putExtras fails on a null bundle, so
		// this group must be started with extras.
		objIntent.putExtras(getIntent().getExtras());
		startChildActivity("VenueActivity" + Math.random(), objIntent );

	}

}
