package com.velratix.anesthesia;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The platform's part of finishing a child, which Robolectric's shadow leaves out: a child
 * activity that finishes tells its parent (finishFromChild), as Activity.finish does on a phone.
 */
@Implements(Activity.class)
public class HostActivity extends ShadowActivity {
	@RealObject Activity activity;

	@Implementation
	@Override
	protected void finish() {
		if (getParent() != null) {
			getParent().finishFromChild(activity);
		} else {
			super.finish();
		}
	}
}
