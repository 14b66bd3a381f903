package com.velratix.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.ArrayList;

/**
 * A tab's own stack of screens: each child is started under its id and shown in place of the
 * previous one; a child that finishes brings the previous one back, and the first one finishes the
 * group.
 */
public class TabGroupActivity extends ActivityGroup {
	private ArrayList<String> mIdList = new ArrayList<String>();

	public void startChildActivity(String id, Intent intent) {
		// An id is kept only when the manager returns a window, so the list matches the screens
		// actually shown.
		Window window = getLocalActivityManager().startActivity(id, intent);
		if (window != null) {
			mIdList.add(id);
			setContentView(window.getDecorView());
		}
	}

	@Override
	public void finishFromChild(Activity child) {
		LocalActivityManager manager = getLocalActivityManager();
		int index = mIdList.size() - 1;
		// With one screen left, or none, the child's finish ends the whole group.
		if (index < 1) {
			finish();
			return;
		}
		manager.destroyActivity(mIdList.remove(index), true);
		// The previous screen is started again under its own id with its own intent, and its
		// window becomes the content again.
		String lastId = mIdList.get(index - 1);
		Intent lastIntent = manager.getActivity(lastId).getIntent();
		setContentView(manager.startActivity(lastId, lastIntent).getDecorView());
	}
}
