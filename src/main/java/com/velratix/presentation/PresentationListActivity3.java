/*
 * Shows the day-3 talks in three lists and opens a tapped talk's link in WebpageDisplayActivity.
 * onCreate fills three fixed lists of PresentationDetail, wraps each in a PresentationAdapter
 * bound to the parent activity, and sets them on listView1 to listView3. It then attaches one
 * click listener per list. Each listener reads the title and link back from the tapped row's
 * views, returns early for links ending in NoPresentation, and asks the parent TabGroupActivity to
 * start the viewer as a child. The three handlers are identical apart from the list they serve.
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
 * Must be started inside a TabGroupActivity, since getParent() supplies both the adapter context
 * and the object that launches the viewer.
 */
public class PresentationListActivity3 extends BaseActivity {
	/**
	 * Each ListView shows the list with the matching suffix: mainListView takes lstPresentations,
	 * mainListView2 lstPresentations2, and mainListView3 lstPresentations3.
	 */
	ListView mainListView;
	ListView mainListView2;
	ListView mainListView3;
	PresentationAdapter listadapter;
	PresentationAdapter listadapter2;
	PresentationAdapter listadapter3;
	ArrayList<String> aryTitle = new ArrayList<String>();
	ArrayList<String> aryLink = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must hold listView1, listView2 and listView3; any missing id leaves a null
		// field and makes its setAdapter call throw.
		this.setContentView(R.layout.activity_presentation_list_activity3);

		mainListView = (ListView) findViewById(R.id.listView1);
		mainListView2 = (ListView) findViewById(R.id.listView2);
		mainListView3 = (ListView) findViewById(R.id.listView3);

		// Each title string is the talk title and the speaker joined by a tab.
		List<PresentationDetail> lstPresentations = new ArrayList<PresentationDetail>();

		lstPresentations
				.add(new PresentationDetail(
						"Anesthetic Management for Patients Undergoing Endovascular Aortic Aneurysm Repairs\tDr. Samir Kotal",
						"http://www.conference.example/presentation/day-3/Samir-Kotal/endovascular-aortic-aneurysm-repairs.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Critical Ultrasound - A Holistic Discipline\tDr. Felix Marrow",
						"http://www.conference.example/presentation/day-3/Felix-Marrow/Lung-Ultrasound.pdf"));
		// NoPresentation in place of a link makes the handler's endsWith check return, so this row
		// and the other marked one in this list open nothing when tapped.
		lstPresentations
				.add(new PresentationDetail(
						"Preventing Perioperative Cardiac Complications : is it Time for A New Paradigm?\tDr. Oscar Pell",
						"NoPresentation"));
		// Three talks in this list share the same pdf link, so tapping any of them opens the same
		// document.
		lstPresentations
				.add(new PresentationDetail(
						"Falls-Protocol : Lung Ultrasound in the Assessment of Acute Circulatory Failure.\tDr. Felix Marrow",
						"http://www.conference.example/presentation/day-3/Felix-Marrow/Lung-Ultrasound.pdf"));
		lstPresentations
				.add(new PresentationDetail(
						"Role of Perioperative Echocardiography in Cardiac and Non-Cardiac Surgery\tDr. Samir Kotal",
						"http://www.conference.example/presentation/day-3/Samir-Kotal/Perioperative-Echocardiography.pptx"));
		lstPresentations
				.add(new PresentationDetail(
						"Lung Ultrasound in the Critically Ill, One Example of Use: The Blue-Protocol\tDr. Felix Marrow",
						"http://www.conference.example/presentation/day-3/Felix-Marrow/Lung-Ultrasound.pdf"));
		lstPresentations
				.add(new PresentationDetail(
						"Professionalism: Idealism or Necessity?\tDr. Oscar Pell",
						"NoPresentation"));

		// All four airway talks carry real links, so every row in the second list opens the
		// viewer.
		List<PresentationDetail> lstPresentations2 = new ArrayList<PresentationDetail>();
		lstPresentations2
				.add(new PresentationDetail(
						"Extraglottic Devices\tDr. Gordon Wise",
						"http://www.conference.example/presentation/day-3/Gordon-Wise/Extraglottic-Devices.ppt"));
		lstPresentations2
				.add(new PresentationDetail(
						"Tracheal Intubation in Patients With Blood in the Upper Airway\tDr. Gordon Wise",
						"http://www.conference.example/presentation/day-3/Gordon-Wise/Tracheal-Intubation.ppt"));
		lstPresentations2
				.add(new PresentationDetail(
						"Emergency Intubation in the Pediatric Patient\tDr. Peter Lang",
						"http://www.conference.example/presentation/day-3/Peter-Lang/emergency-intubation-in-pediatric-patience.pdf"));
		lstPresentations2
				.add(new PresentationDetail(
						"Airway Context-Sensitive Airway Management\tDr. Gordon Wise",
						"http://www.conference.example/presentation/day-3/Gordon-Wise/Airway-Context-Sensitive-Airway-Management.ppt"));

		// All six entries in the third list have links, so none of them is skipped on tap.
		List<PresentationDetail> lstPresentations3 = new ArrayList<PresentationDetail>();

		lstPresentations3
				.add(new PresentationDetail(
						"Advances in the Treatment of Vasospasm Secondary to Aneurysmal SAH.\tDr. Simon Pratt",
						"http://www.conference.example/presentation/day-3/Simon-Pratt/Vasospasm-Secondary.pptx"));
		lstPresentations3
				.add(new PresentationDetail(
						"Examination of the Comatose Patient\tDr. Leon R Whitby",
						"http://www.conference.example/presentation/day-3/Leon-Whitby/Examination-of-the-Comatose-Patient.ppt"));
		lstPresentations3
				.add(new PresentationDetail(
						"Anaesthesia in the Neuro Interventional Suite\tDr. Simon Pratt",
						"http://www.conference.example/presentation/day-3/Simon-Pratt/Neuro-Interventional-Suite.pptx"));
		lstPresentations3.add(new PresentationDetail("Neurotrauma\tDr. Leon R Whitby",
				"http://www.conference.example/presentation/day-3/Leon-Whitby/Neurotrauma.ppt"));
		lstPresentations3
				.add(new PresentationDetail(
						"Anaesthesia Management of the \u2018Awake\u2019 Craniotomy\tDr. Simon Pratt",
						"http://www.conference.example/presentation/day-3/Simon-Pratt/Awake-Craniotomy.pptx"));
		lstPresentations3
				.add(new PresentationDetail(
						"Cerebral Haemorrhage\tDr. Leon R Whitby",
						"http://www.conference.example/presentation/day-3/Leon-Whitby/Cerebral-Haemorrhage.pptx"));

		// The parent activity is the context for all three adapters, not this child activity.
		listadapter = new PresentationAdapter(this.getParent(), lstPresentations);
		listadapter2 = new PresentationAdapter(this.getParent(), lstPresentations2);
		listadapter3 = new PresentationAdapter(this.getParent(), lstPresentations3);

		// Set the adapters on the ListViews.

		try {
			// The three calls share one try block: if an earlier call throws, the later lists get
			// no adapter, the exception is printed to standard output, and listener setup still
			// runs.
			mainListView.setAdapter(listadapter);
			mainListView2.setAdapter(listadapter2);
			mainListView3.setAdapter(listadapter3);
		} catch (Exception ae) {
			System.out.print(ae);
		}

		// The handler reads back what the adapter put in txtLink and txtTitle instead of indexing
		// lstPresentations by position, so the view contents decide what opens.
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
				// Built against the parent and flagged CLEAR_TOP, the intent is handed to
				// startChildActivity rather than started directly.
				Intent top = new Intent(PresentationListActivity3.this
						.getParent(), WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b2 = new Bundle();
				// Title and Content are the extra keys the viewer receives, filled from the row's
				// displayed title and link text.
				b2.putString("Title", ((TextView) view
						.findViewById(R.id.txtTitle)).getText().toString());
				b2.putString("Content",
						((TextView) view.findViewById(R.id.txtLink))
								.getText().toString());
				top.putExtras(b2);
				// The cast fails unless the parent is a TabGroupActivity; the id appends a
				// Math.random() double in [0,1), such as WebpageDisplayactivity0.518…, to a fixed
				// prefix.
				TabGroupActivity parentActivity = (TabGroupActivity) PresentationListActivity3.this
						.getParent();
				// A random id makes every tap start a new child activity.
				parentActivity.startChildActivity(
						"WebpageDisplayactivity" + Math.random(), top);
			}

		});

		// Same steps as the first handler, bound to the second list; changes must be made in all
		// three handlers.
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
				Intent top = new Intent(PresentationListActivity3.this
						.getParent(), WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b2 = new Bundle();
				b2.putString("Title", ((TextView) view
						.findViewById(R.id.txtTitle)).getText().toString());
				b2.putString("Content",
						((TextView) view.findViewById(R.id.txtLink))
								.getText().toString());
				top.putExtras(b2);
				TabGroupActivity parentActivity = (TabGroupActivity) PresentationListActivity3.this
						.getParent();
				// A random id makes every tap start a new child activity.
				parentActivity.startChildActivity(
						"WebpageDisplayactivity" + Math.random(), top);
			}

		});
		// Third copy of the handler, for the neurology list; it differs from the others only in
		// which ListView it is attached to.
		mainListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String link = ((TextView) view.findViewById(R.id.txtLink))
						.getText().toString();

				// Items without a presentation open nothing; the marker follows the adapter's prefix.
				if (link.endsWith("NoPresentation")) {
					return;
				}
				Intent top = new Intent(PresentationListActivity3.this
						.getParent(), WebpageDisplayActivity.class);
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b2 = new Bundle();
				b2.putString("Title", ((TextView) view
						.findViewById(R.id.txtTitle)).getText().toString());
				b2.putString("Content",
						((TextView) view.findViewById(R.id.txtLink))
								.getText().toString());
				top.putExtras(b2);
				TabGroupActivity parentActivity = (TabGroupActivity) PresentationListActivity3.this
						.getParent();
				// A random id makes every tap start a new child activity.
				parentActivity.startChildActivity(
						"WebpageDisplayactivity" + Math.random(), top);
			}

		});
		// Called once all three lists and listeners are set, with the label Day-3.
		this.setHeader("Day-3", true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.presentation_list_activity3, menu);
		// Returning true lets the menu inflated from this activity's own menu resource be
		// displayed.
		return true;
	}

}
