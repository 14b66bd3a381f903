/*
 * Feeds a list of Notification items into rows of the notification_row layout. getView reuses a
 * recycled row when the list passes one in; otherwise it inflates a new row, caches its two text
 * views in a Viewholder stored as the row's tag, then fills both from the item at that position.
 */
package com.velratix.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velratix.anesthesia.R;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<Notification> {
	private final Activity context;
	private final List<Notification> list;

	public NotificationAdapter(Activity context, List<Notification> list) {
		super(context, R.layout.notification_row, list);
		this.context = context;
		this.list = list;
	}

	/**
	 * Holds the row's two text views so a recycled row skips the findViewById lookups.
	 */
	static class Viewholder {
		public TextView txtPostDate;
		public TextView txtMessage;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.notification_row, null);

			final Viewholder viewHolder = new Viewholder();
			viewHolder.txtPostDate = (TextView) rowView
					.findViewById(R.id.txtPostDate);
			viewHolder.txtMessage = (TextView) rowView
					.findViewById(R.id.txtMessage);
			rowView.setTag(viewHolder);
		}

		Viewholder holder = (Viewholder) rowView.getTag();

		holder.txtPostDate.setText(list.get(position).getPostDate());

		// Prepending an empty string turns any message value into text, and a null reference shows
		// as the word null.
		holder.txtMessage.setText("" + list.get(position).getMessage());

		return rowView;
	}

	/**
	 * Only asks the attached views to redraw from the current list; it removes no items.
	 */
	public void clearlistview() {
		notifyDataSetChanged();
	}

}
