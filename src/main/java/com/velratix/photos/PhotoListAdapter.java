/*
 * Binds a list of PhotoList entries to list_row views, writing each entry's name into txtItemName.
 */
package com.velratix.photos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velratix.anesthesia.R;

import java.util.List;

/**
 * Rows of the photo categories menu, each showing its name.
 */
public class PhotoListAdapter extends ArrayAdapter<PhotoList> {
	private final Activity context;
	private final List<PhotoList> list;

	public PhotoListAdapter(Activity context, List<PhotoList> list) {
		super(context, R.layout.list_row, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		// A recycled row offered by the ListView is reused, so a new one is inflated only when
		// none is offered. The text is reset on every call, so a reused row never shows an earlier
		// entry's name.
		if (rowView == null) {
			rowView = context.getLayoutInflater().inflate(R.layout.list_row, null);
		}
		((TextView) rowView.findViewById(R.id.txtItemName)).setText(list.get(position).getName());
		return rowView;
	}
}
