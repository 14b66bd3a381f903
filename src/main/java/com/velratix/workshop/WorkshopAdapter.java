/*
 * Adapts a list of Parent objects to an ExpandableListView. Each Parent is one group, shown by its
 * title in expandable_row, and each string in its children list is one child row whose WebView
 * loads that string as a URL. Group and child ids are plain positions.
 */
package com.velratix.workshop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velratix.anesthesia.R;

import java.util.ArrayList;

/**
 * Workshops as groups (their titles) whose children are the pages that WebViews load.
 */
public class WorkshopAdapter extends BaseExpandableListAdapter {
	private final Activity context;
	private final ArrayList<Parent> mParent;

	public WorkshopAdapter(Activity context, ArrayList<Parent> parent) {
		this.context = context;
		this.mParent = parent;
	}

	@Override
	public int getGroupCount() {
		return mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// getArrayChildren must be non-null for every group, because its size is read directly.
		return mParent.get(groupPosition).getArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mParent.get(groupPosition).getArrayChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids equal positions, so the third group has id 2, and child ids restart at 0
		// within each group.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		// A recycled group view skips inflation. Inflation passes the parent only for layout
		// params and does not attach, and the title text is reset on every bind.
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.expandable_row, parent, false);
		}
		((TextView) view.findViewById(R.id.txtQuestion)).setText((String) getGroup(groupPosition));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		// A recycled child view skips inflation, but loadUrl still runs on every bind, so the
		// WebView shows the page of the child bound now.
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.child_row, parent, false);
		}
		((WebView) view.findViewById(R.id.webViewAnswer)).loadUrl((String) getChild(groupPosition, childPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
