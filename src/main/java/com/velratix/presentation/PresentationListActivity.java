/*
 * Lists the first conference day's talks and opens the tapped talk's slides in
 * WebpageDisplayActivity inside the parent tab group. onCreate builds a fixed list of
 * PresentationDetail entries and hands it to PresentationAdapter, which renders each link as a
 * viewer URL. It then installs a click handler that reads that rendered text straight from the
 * tapped row. Back is swallowed on key-down, and on key-up it starts PresentationActivity again as
 * a new child instead of finishing.
 */
package com.velratix.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratix.anesthesia.R;
import com.velratix.anesthesia.WebpageDisplayActivity;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

import java.util.ArrayList;
import java.util.List;

public class PresentationListActivity extends BaseActivity {
	ListView mainListView;
	PresentationAdapter listadapter;
	/**
	 * These lists are never filled; rows come from lstPresentations.
	 */
	ArrayList<String> aryTitle = new ArrayList<String>();
	ArrayList<String> aryLink = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation_list);
		mainListView = (ListView) findViewById(R.id.listView1);
		// Each title holds the talk name and the presenter separated by a tab character; the whole
		// string goes to the row and later into the Title extra.
		List<PresentationDetail> lstPresentations = new ArrayList<PresentationDetail>();
		lstPresentations
				.add(new PresentationDetail(
						"Methods of Generating Practice Guidelines - GRADE system\tDr. Alan Brook",
						"http://www.conference.example/presentation/day-1/Alan-Brook/CPG_ICU_ppt_Kuwait_3.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Cardiac Output Monitoring : How to choose?\tDr. Peter Marsh",
						"http://www.conference.example/presentation/day-1/Peter-Marsh/CO-monitoring.ppt"));
		lstPresentations
				.add(new PresentationDetail(
						"New and Controversial Aspects of Surviving Sepsis Campaign Guidelines\tDr. Alan Brook",
						"http://www.conference.example/presentation/day-1/Alan-Brook/CPG_ICU_ppt_Kuwait_3.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Assessing Fluid Responsiveness in both Breathing & Mechanically Ventilated Patients.\tDr. Peter Marsh",
						"http://www.conference.example/presentation/day-1/Peter-Marsh/fluid-responsiveness.ppt"));
		lstPresentations
				.add(new PresentationDetail(
						"Biomarkers of Acute Kidney Injury\tDr. Omar Field",
						"http://www.conference.example/presentation/day-1/Omar-Field/a_Biomarkers-of-AKI-Kuwait-2013.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Ideal Mean Arterial Pressure for Resuscitation : a Moving Target\tDr. Peter Marsh",
						"http://www.conference.example/presentation/day-1/Peter-Marsh/MAP-Kuwait.ppt"));
		lstPresentations
				.add(new PresentationDetail(
						"Acute Kidney Injury: Post-Op\tDr. Omar Field",
						"http://www.conference.example/presentation/day-1/Omar-Field/b_AKI-Kuwait2013.ppt"));
		// "NoPresentation" marks a talk with no file; the adapter still turns it into a viewer
		// link, and tapping its row opens nothing.
		lstPresentations
				.add(new PresentationDetail(
						"Pain, Delirium, and Sedation Guidelines\tDr. Alan Brook",
						"NoPresentation"));
		lstPresentations
				.add(new PresentationDetail(
						"Continuous Renal Replacement Therapy in ICU\tDr. Omar Field",
						"http://www.conference.example/presentation/day-1/Omar-Field/c_CRRT-Kuwait2013.pptx"));
		// The parent activity is passed as the adapter's context, so its inflater builds the rows.
		listadapter = new PresentationAdapter(getParent(), lstPresentations);

		// If attaching the adapter throws, the error is printed and the list stays without rows.
		try {
			mainListView.setAdapter(listadapter);
		} catch (Exception ex) {
			System.out.print(ex);
		}

		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				TextView txtStatus;
				// The link is read from the tapped row's view rather than from lstPresentations,
				// so it is the adapter's text with the viewer prefix already in place.
				txtStatus = (TextView) view.findViewById(R.id.txtLink);
				// The adapter adds the viewer prefix, so a talk with no file ends in
				// "NoPresentation"; its row opens nothing.
				if (((String) txtStatus.getText()).endsWith("NoPresentation"))
				{
					return;
				}
				Intent top = new Intent(getParent(),
						WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// Title carries the talk and presenter text, and Content carries the full viewer
				// URL, for example the prefix followed by a talk's .ppt link.
				Bundle bundle = new Bundle();
				TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
				bundle.putString("Title", (String) txtTitle.getText());
				bundle.putString("Content", (String) txtStatus.getText());

				top.putExtras(bundle);
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				// The random suffix makes each opened page a new child id.
				parentActivity.startChildActivity("WebpageDisplayactivity"
						+ Math.random(), top);
			}
		});
		setHeader("Day-1", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.presentation_list, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back on key-down leaves onKeyUp as the only place that reacts to it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back leads to the day menu by launching PresentationActivity afresh with a random
			// id, not by finishing this screen.
			Intent top = new Intent(getParent(), PresentationActivity.class);
			top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.startChildActivity(
					"PresentationActivity" + Math.random(), top);

			flag = true;
		} else {
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The window's root view takes focus on every resume.
		getWindow().getDecorView().requestFocus();
	}
};
