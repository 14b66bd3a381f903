/*
 * Shows the six photo categories of the Photos tab and opens the matching screen inside the parent
 * tab group when a row is tapped. onCreate builds the labels, wires a click handler that branches
 * on row position, and attaches a PhotoListAdapter built on the parent activity. The back key is
 * taken over: key-down is swallowed, and key-up opens MoreActivity as a new child instead of
 * finishing this screen. Every navigation casts getParent() to TabGroupActivity, so this screen
 * has to run as a child of one.
 */
package com.velratix.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotosListActivity extends BaseActivity {
	ListView mainListView;
	PhotoListAdapter listadapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos_list);

		mainListView = (ListView) findViewById(R.id.listView1);
		// The order of these items must match the position branches in the click handler below;
		// inserting or reordering a label shifts which screen each row opens.
		List<PhotoList> lstPhotoItem = new ArrayList<PhotoList>();

		lstPhotoItem.add(new PhotoList("Workshops"));
		lstPhotoItem.add(new PhotoList("Opening Ceremony"));
		lstPhotoItem.add(new PhotoList("Conference Day-1"));
		lstPhotoItem.add(new PhotoList("Conference Day-2"));
		lstPhotoItem.add(new PhotoList("Conference Day-3"));
		lstPhotoItem.add(new PhotoList("Social Events"));

		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// Position 0 opens the workshop sub-menu and position 5 the social events screen,
				// both without extras. Positions 1 to 4 open PhotosActivity with a CategoryId and
				// Title; for example, tapping row 2, Conference Day-1, sends CategoryId 5. Ids 1
				// to 3 belong to WorkshopsActivity's buttons and 8 and 9 to SocialEventActivity's,
				// so a new category needs an unused id.
				if (position == 0) {
					Intent objIntent = new Intent(getParent(),
							WorkshopsActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					// Appending Math.random() gives each launch a different id string, so repeated
					// taps practically never pass the same id twice.
					parentActivity.startChildActivity(
							"WorkshopsActivity" + Math.random(), objIntent);
				} else if (position == 1) {
					Intent objIntent = new Intent(getParent(),
							PhotosActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle = new Bundle();
					bundle.putString("CategoryId", "4");
					bundle.putString("Title", "Opening Ceremony");
					objIntent.putExtras(bundle);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity(
							"PhotosActivity" + Math.random(), objIntent);
				} else if (position == 2) {
					Intent objIntent = new Intent(getParent(),
							PhotosActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					Bundle bundle = new Bundle();
					bundle.putString("CategoryId", "5");
					bundle.putString("Title", "Conference Day-1");
					objIntent.putExtras(bundle);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity(
							"PhotosActivity" + Math.random(), objIntent);
				} else if (position == 3) {
					Intent objIntent = new Intent(getParent(),
							PhotosActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					Bundle bundle = new Bundle();
					bundle.putString("CategoryId", "6");
					bundle.putString("Title", "Conference Day-2");
					objIntent.putExtras(bundle);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity(
							"PhotosActivity" + Math.random(), objIntent);
				} else if (position == 4) {
					Intent objIntent = new Intent(getParent(),
							PhotosActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					Bundle bundle = new Bundle();
					bundle.putString("CategoryId", "7");
					bundle.putString("Title", "Conference Day-3");
					objIntent.putExtras(bundle);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity(
							"PhotosActivity" + Math.random(), objIntent);
				} else if (position == 5) {
					Intent objIntent = new Intent(getParent(),
							SocialEventActivity.class);
					objIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity(
							"SocialEventActivity" + Math.random(), objIntent);
				}

			}
		});

		// The adapter gets the parent activity, whose layout inflater then builds the rows.
		listadapter = new PhotoListAdapter(getParent(), lstPhotoItem);

		// A failure while attaching the adapter is only printed, and the list then shows no rows.
		try {
			mainListView.setAdapter(listadapter);
		} catch (Exception ex) {
			System.out.print(ex);
		}

		// ///////////////////////////////////////////
		// Code for changing the title and description
		// ///////////////////////////////////////////
		setHeader("Photos", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.photos_list, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back on key-down leaves the whole reaction to onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to MoreActivity by starting it as a new child with a random id, rather
			// than by finishing this screen.
			Intent top = new Intent(getParent(), MoreActivity.class);
			top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.startChildActivity("MoreActivity" + Math.random(),
					top);
			flag = true;
		} else {
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Gives the window's root view focus each time the screen resumes.
		getWindow().getDecorView().requestFocus();
	}
};
