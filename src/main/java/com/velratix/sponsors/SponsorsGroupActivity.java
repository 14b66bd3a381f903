/*
 * Tab host for sponsors that, on creation, starts ImagePagerActivity as its first child; the child
 * id reuses the "ScientificProgramActivity" prefix.
 */
package com.velratix.sponsors;

import android.content.Intent;
import android.os.Bundle;

import com.velratix.base.TabGroupActivity;

public class SponsorsGroupActivity extends TabGroupActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        startChildActivity("ScientificProgramActivity" + Math.random(), new Intent(getParent(),ImagePagerActivity.class));
	}
}
