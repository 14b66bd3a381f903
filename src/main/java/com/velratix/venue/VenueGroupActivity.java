/*
 * Tab host for the venue that, on creation, starts VenueActivity as its first child.
 */
package com.velratix.venue;

import android.content.Intent;
import android.os.Bundle;

import com.velratix.base.TabGroupActivity;

public class VenueGroupActivity extends TabGroupActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent objIntent = new Intent(getParent(),VenueActivity.class);
		// Passes the launching extras, if any, on to VenueActivity.
		objIntent.putExtras(getIntent());
		// The random suffix gives each start a distinct child id, so every creation of this group
		// adds a new VenueActivity child.
		startChildActivity("VenueActivity" + Math.random(), objIntent );

	}

}
