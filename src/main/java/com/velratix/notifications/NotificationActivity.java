/*
 * Shows the notifications list. onCreate lays out the screen and header, then starts a task whose
 * doInBackground calls OrgWebService.getNotifications off the main thread. Its onPostExecute, back
 * on the main thread, wraps the result in a NotificationAdapter for listView1.
 */
package com.velratix.notifications;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.pelbebex.anesthesia.webservice.OrgWebService;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;

import java.util.List;

/**
 * The Notifications tab: the conference server's notifications, fetched off the main thread.
 */
public class NotificationActivity extends BaseActivity {
	ListView mainListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		mainListView = (ListView) findViewById(R.id.listView1);
		setHeader("Notifications", true);
		// mainListView must be assigned before execute, because onPostExecute reads it.
		new GetNotificationsTask().execute();
	}

	public class GetNotificationsTask extends AsyncTask<Void, Void, List<Notification>> {

		@Override
		protected List<Notification> doInBackground(Void... params) {
			return OrgWebService.getNotifications();
		}

		@Override
		protected void onPostExecute(List<Notification> lstNotifications) {
			mainListView.setAdapter(new NotificationAdapter(NotificationActivity.this, lstNotifications));
		}
	}
}
