/*
 * Shows the bundled sponsor drawables in a Gallery, one inflated item_pager_image page per
 * resource id, under a Sponsors header with Home visible. Back is swallowed on key down; on key up
 * a new MoreActivity is pushed into the parent TabGroupActivity, which this screen must run
 * inside.
 */
package com.velratix.sponsors;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

/**
 * The sponsors screen, paging through the sponsor logos.
 */
public class ImagePagerActivity extends BaseActivity {
	/**
	 * The array length sets the Gallery's page count, and its order is the order of the pages.
	 */
	Integer[] imageIds = { R.drawable.meditech, R.drawable.nmt, R.drawable.warba };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		Gallery pager = (Gallery) findViewById(R.id.pager);
		pager.setAdapter(new ArrayAdapter<Integer>(this, R.layout.item_pager_image, imageIds) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				// The adapter's own item is not used: position indexes imageIds directly, so
				// position 1 shows the second drawable.
				View imageLayout = getLayoutInflater().inflate(R.layout.item_pager_image, parent, false);
				((ImageView) imageLayout.findViewById(R.id.image)).setImageResource(imageIds[position]);
				return imageLayout;
			}
		});
		// setHeader must run after setContentView, because it looks up txtHeading and btnHome in
		// the inflated layout.
		setHeader("Sponsors", true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key down; onKeyUp returns to the More screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent top = new Intent(getParent(), MoreActivity.class);
			top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			// The random suffix gives each return a new id, so a fresh MoreActivity is built
			// rather than one cached under an earlier id.
			parentActivity.startChildActivity("MoreActivity" + Math.random(), top);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refocusing the decor view on resume keeps the Back key routed to the handlers above.
		getWindow().getDecorView().requestFocus();
	}
}
