package com.velratix.anesthesia;

import android.app.ActivityGroup;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of TabHost, which Robolectric's shadow leaves out: choosing a tab starts its
 * content intent in the tab activity's LocalActivityManager, once per change of tab.
 */
@Implements(TabHost.class)
public class HostTabHost extends ShadowTabHost {
	@RealObject TabHost host;
	/**
	 * Starting at -1 means the first selection starts its content, even when that selection is tab
	 * 0.
	 */
	private int startedTab = -1;

	@Implementation
	@Override
	protected void setCurrentTab(int index) {
		super.setCurrentTab(index);
		List<TabHost.TabSpec> specs = ReflectionHelpers.getField(this, "tabSpecs");
		// Choosing the tab that is already started starts nothing, and an index past the added
		// tabs is ignored.
		if (index != startedTab && index < specs.size()) {
			startedTab = index;
			TabHost.TabSpec spec = specs.get(index);
			((ActivityGroup) host.getContext()).getLocalActivityManager().startActivity(spec.getTag(), shadowOf(spec).getContentAsIntent());
		}
	}
}
