/*
 * Tab host for the scientific program that, on creation, starts ScientificProgramActivity as its
 * first child under an id made distinct by a random suffix.
 */
package com.velratix.scientific;

import android.content.Intent;
import android.os.Bundle;

import com.velratix.base.TabGroupActivity;

public class ScientificProgramGroupActivity extends TabGroupActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        startChildActivity("ScientificProgramActivity" + Math.random(), new Intent(getParent(),ScientificProgramActivity.class));
	}
}
