/*
 * A Robolectric shadow that takes the place of LocalActivityManager. On the first use of an id,
 * startActivity builds a child from the intent's class, parents it to the manager's mParent,
 * drives it to resumed and caches its controller; later calls with the same id return the cached
 * child. getCurrentActivity reports the child started last, and destroyActivity runs a cached
 * child through pause, stop and destroy and forgets its id.
 */
package com.velratix.anesthesia;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of LocalActivityManager, whose real startActivity can't run under Robolectric:
 * a child is built, given its parent and run up to resumed, and kept under its id.
 */
@Implements(LocalActivityManager.class)
public class HostLocalActivityManager {
	@RealObject LocalActivityManager realManager;
	private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();
	private Activity current;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> child = children.get(id);
		if (child == null) {
			child = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			// The parent is read reflectively from the real manager so that getParent in the child
			// returns the hosting group, which the screens cast to TabGroupActivity.
			shadowOf(child.get()).setParent(ReflectionHelpers.getField(realManager, "mParent"));
			// postCreate follows start in the platform's order, and the child is resumed before
			// its window is returned.
			child.create().start().postCreate(null).resume();
			children.put(id, child);
		}
		// current is updated even for a cached id, so restarting the previous screen after Back
		// makes it current again.
		current = child.get();
		return current.getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current;
	}

	@Implementation
	protected Window destroyActivity(String id, boolean finish) {
		ActivityController<? extends Activity> child = children.remove(id);
		if (child == null) {
			// An unknown id returns null and changes nothing.
			return null;
		}
		child.pause().stop().destroy();
		return child.get().getWindow();
	}
}
