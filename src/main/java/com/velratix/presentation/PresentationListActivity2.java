/*
 * Shows the day-2 talks in two lists and opens a tapped talk's link in WebpageDisplayActivity.
 * onCreate builds two fixed lists of PresentationDetail, wraps each in a PresentationAdapter bound
 * to the parent activity, and sets them on the layout's two ListViews. It then attaches one click
 * listener per list. Each listener reads the tapped row's txtLink and txtTitle views, skips rows
 * whose link ends in NoPresentation, and hands an intent to the parent TabGroupActivity, which
 * must host this activity.
 */
package com.velratix.presentation;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Must run as a child of a TabGroupActivity, because the adapters and both click handlers use
 * getParent() as their context and launcher.
 */
public class PresentationListActivity2 extends BaseActivity {
	/**
	 * Shows lstPresentations through listView1, while mainListView2 shows lstPresentations2
	 * through listView2.
	 */
	ListView mainListView;
	ListView mainListView2;
	PresentationAdapter listadapter;
	PresentationAdapter listadapter2;
	ArrayList<String> aryTitle = new ArrayList<String>();
	ArrayList<String> aryLink = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must contain listView1 and listView2; a missing id gives null here, and the
		// setAdapter call below would then throw inside the try block.
		this.setContentView(R.layout.activity_presentation_list_activity2);

		mainListView = (ListView) findViewById(R.id.listView1);
		mainListView2 = (ListView) findViewById(R.id.listView2);

		// Each title string joins the talk title and the speaker with a tab character.
		List<PresentationDetail> lstPresentations = new ArrayList<PresentationDetail>();

		lstPresentations.add(new PresentationDetail(
				"Challenging Cases in Pediatric Anesthesia\tDr. Peter Lang",
				"http://www.conference.example/presentation/day-2/Peter-Lang/Challenging-Cases-Final-KW.pptx"));
		lstPresentations.add(new PresentationDetail(
				"Kiddie - Caudals in Everyday Practice\tDr. Irene Voss-Malden",
				"http://www.conference.example/presentation/day-2/Irene-Voss-Malden/Kiddie-Caudal.pptx"));
		lstPresentations.add(new PresentationDetail(
				"The Premature Neonate.\tDr. Peter Lang",
				"http://www.conference.example/presentation/day-2/Peter-Lang/Neonatal-Physiology.ppt"));
		lstPresentations
				.add(new PresentationDetail(
						"Establishing A Pediatric Pain Service at Your Hospital.\tDr. Irene Voss-Malden",
						"http://www.conference.example/presentation/day-2/Irene-Voss-Malden/Establishing-Pediatric-Pain-Service-at-your-hospital.pptx"));
		lstPresentations.add(new PresentationDetail(
				"How to set up Regional Anaesthesia Service that Improves Theatre Efficiency.\tDr. Victor Hale",
				"http://www.conference.example/presentation/day-2/Victor-Hale/a.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Multi-Modal Postoperative Analgesia in Children.\tDr. Irene Voss-Malden",
						"http://www.conference.example/presentation/day-2/Irene-Voss-Malden/Multi-Modal-Postoperative-Analgesia-in-Children.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Scientific Presentation by Masimo Advances in Noninvasive Monitoring\tThomas Greer",
						"http://www.conference.example/presentation/day-2/Thomas-Greer/Advances-Noninvasive-Monitoring-Kuwait.pptx"));

		List<PresentationDetail> lstPresentations2 = new ArrayList<PresentationDetail>();

		lstPresentations2.add(new PresentationDetail(
				"Acute Pain Management Back to Basics\tDr. Victor Hale",
				"http://www.conference.example/presentation/day-2/Victor-Hale/b.ppt"));
		lstPresentations2.add(new PresentationDetail(
				"Modern Neuraxial Labour Analgesia\tDr. Neil Carver",
				"http://www.conference.example/presentation/day-2/Neil-Carver/Modern-Neuraxial-Labour-Analgesia.pdf"));
		// The literal NoPresentation stands where a link would be; the handlers' endsWith check
		// matches it, so tapping this row does nothing, and two more entries in this list carry
		// the same marker.
		lstPresentations2.add(new PresentationDetail(
				"Update on Local Anesthetic Systemic Toxicity.\tDr. Martin J Selby",
				"NoPresentation"));
		
		lstPresentations2.add(new PresentationDetail(
				"How to Effectively and Safely Transition one Mode of Analgesia to other Mode\tDr. Victor Hale",
				"http://www.conference.example/presentation/day-2/Victor-Hale/c.ppt"));
		lstPresentations2.add(new PresentationDetail(
				"Spinal Anesthesia, Why do we Inject so much?\tDr. Martin J Selby",
				"NoPresentation"));
		lstPresentations2
				.add(new PresentationDetail(
						"Treatment of Spinal Hypotension for C-Section.\tDr. Neil Carver",
						"http://www.conference.example/presentation/day-2/Neil-Carver/Treatment-of-Spinal-Hypotension-for-C-Section.pdf"));
		lstPresentations2.add(new PresentationDetail(
				"Acute & Chronic Cancer Pain Management.\tDr. Victor Hale",
				"http://www.conference.example/presentation/day-2/Victor-Hale/d.pptx"));
		// This title holds two tabs, one inside the talk title and one before the speaker.
		lstPresentations2
				.add(new PresentationDetail(
						"Complications of Neuraxial\t Anaesthesia in Obstetrics\tDr. Neil Carver",
						"http://www.conference.example/presentation/day-2/Neil-Carver/Complications-of-Neuraxial-Anaesthesia-in-Obstetrics.pdf"));
		lstPresentations2
				.add(new PresentationDetail(
						"Outcomes of Regional Anesthesia in Orthopaedic Surgeries\tDr. Martin J Selby",
						"NoPresentation"));
		lstPresentations2
				.add(new PresentationDetail(
						"Early Discharge : Same Day or Overnight Surgery for THR or TKR\tDr. Oscar Pell",
						"http://www.conference.example/presentation/day-2/oscar/Early_Discharge.pptx"));

		// The parent activity, not this child, is the adapters' context, so they also depend on
		// this activity being hosted.
		listadapter = new PresentationAdapter(this.getParent(), lstPresentations);
		listadapter2 = new PresentationAdapter(this.getParent(), lstPresentations2);

		// Set the adapters on the ListViews.

		try {
			// An exception from either call is printed to standard output and onCreate goes on to
			// attach listeners; if the first call throws, the second list gets no adapter at all.
			mainListView.setAdapter(listadapter);
			mainListView2.setAdapter(listadapter2);
		} catch (Exception ae) {
			System.out.print(ae);
		}

		// Title and link come from the clicked row's child views rather than from lstPresentations
		// by position, so what opens is exactly the text the adapter wrote into txtLink.
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String link = ((TextView) view.findViewById(R.id.txtLink))
						.getText().toString();

				// Items without a presentation open nothing; the marker follows the adapter's prefix.
				if (link.endsWith("NoPresentation")) {
					return;
				}
				// The intent targets the parent activity and carries CLEAR_TOP; it is not started
				// here but passed to the parent's startChildActivity.
				Intent top = new Intent(PresentationListActivity2.this
						.getParent(), WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b2 = new Bundle();
				// Title is the full txtTitle text, tab and speaker included if the row shows them.
				b2.putString("Title", ((TextView) view
						.findViewById(R.id.txtTitle)).getText().toString());
				// Content carries the link text as the row shows it.
				b2.putString("Content",
						((TextView) view.findViewById(R.id.txtLink))
								.getText().toString());
				top.putExtras(b2);
				// The cast needs the parent to be a TabGroupActivity, or it throws after the
				// intent is built; the child id is the fixed prefix plus a double from
				// Math.random() in [0,1), for example WebpageDisplayactivity0.731…, so ids
				// practically never repeat.
				TabGroupActivity parentActivity = (TabGroupActivity) PresentationListActivity2.this
						.getParent();
				// A random id makes every tap start a new child activity.
				parentActivity.startChildActivity(
						"WebpageDisplayactivity" + Math.random(), top);

			}

		});

		// Repeats the first list's handler step for step on the second list's rows; a change to
		// one handler must be copied to the other.
		mainListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String link = ((TextView) view.findViewById(R.id.txtLink))
						.getText().toString();

				// Items without a presentation open nothing; the marker follows the adapter's prefix.
				if (link.endsWith("NoPresentation")) {
					return;
				}
				Intent top = new Intent(PresentationListActivity2.this
						.getParent(), WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b2 = new Bundle();
				b2.putString("Title", ((TextView) view
						.findViewById(R.id.txtTitle)).getText().toString());
				b2.putString("Content",
						((TextView) view.findViewById(R.id.txtLink))
								.getText().toString());
				top.putExtras(b2);
				TabGroupActivity parentActivity = (TabGroupActivity) PresentationListActivity2.this
						.getParent();
				// A random id makes every tap start a new child activity.
				parentActivity.startChildActivity(
						"WebpageDisplayactivity" + Math.random(), top);
			}

		});

		// Runs last, once both lists and listeners are in place.
		this.setHeader("Day-2", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.presentation_list_activity2, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
