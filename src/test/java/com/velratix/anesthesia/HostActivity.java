package com.velratix.anesthesia;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;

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
	/**
	 * The activity being finished, handed to its parent as the child.
	 */
	@RealObject Activity activity;

	@Implementation
	@Override
	protected void finish() {
		// With a parent, the parent decides, for example TabGroupActivity dropping back a screen.
		// Without one, the activity finishes as the shadow would.
		if (getParent() != null) {
			getParent().finishFromChild(activity);
		} else {
			super.finish();
		}
	}

	/** The same for activity groups and tab activities, whose own shadows these take the place of. */
	@Implements(ActivityGroup.class)
	public static class Group extends HostActivity {
	}

	/**
	 * Each of these classes needs its own shadow, or the subclass's own shadow would apply
	 * instead.
	 */
	@Implements(TabActivity.class)
	public static class Tabs extends HostActivity {
	}
}
