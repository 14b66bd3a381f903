/*
 * Turns PresentationDetail items into rows of the presentation_row layout, reusing recycled rows
 * and keeping their title and link views in a Viewholder tag. The link view does not show the raw
 * link: it shows a document viewer URL with the item's link appended as its url parameter.
 */
package com.velratix.presentation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velratix.anesthesia.R;

import java.util.List;

public class PresentationAdapter extends ArrayAdapter<PresentationDetail> {
	private final Activity context;
	private final List<PresentationDetail> list;

	public PresentationAdapter(Activity context, List<PresentationDetail> list) {
		super(context, R.layout.presentation_row, list);
		this.context = context;
		this.list = list;
	}

	static class Viewholder {
		public TextView txtTitle;
		public TextView txtLink;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.presentation_row, null);

			final Viewholder viewHolder = new Viewholder();
			viewHolder.txtTitle = (TextView) rowView
					.findViewById(R.id.txtTitle);
			viewHolder.txtLink = (TextView) rowView.findViewById(R.id.txtLink);
			rowView.setTag(viewHolder);
		}

		Viewholder holder = (Viewholder) rowView.getTag();

		holder.txtTitle.setText(list.get(position).getTitle());

		// PresentationListActivity reads this text back when a row is tapped, so it must keep
		// ending with the raw link. For example, a link of NoPresentation yields text ending in
		// NoPresentation, which that click handler skips.
		holder.txtLink
				.setText("http://docs.google.com/gview?embedded=true&url="
						+ list.get(position).getLink());
		return rowView;
	}

	/**
	 * Only triggers a redraw from the current list; nothing is cleared.
	 */
	public void clearlistview() {
		notifyDataSetChanged();
	}

}
