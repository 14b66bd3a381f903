package com.velratix.anesthesia;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.pelbebex.anesthesia.webservice.OrgWebService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {
	final Context context = RuntimeEnvironment.getApplication();

	static void deliver(Intent intent) {
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void homeStartAsksGcmForARegistration() {
		home();
		Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals(ApplicationUtils.GCMSenderId, register.getStringExtra("sender"));
	}

	@Test
	public void registrationIsStoredAndSentToTheServer() throws Exception {
		String id = "APA91 b&c=d";
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", id));
		File tokens = new File(data.getRoot(), "tokens.txt");
		waitFor(() -> tokens.exists());
		assertEquals(List.of(id), Files.readAllLines(tokens.toPath()));
		assertEquals(id, AnesthesiaSharedService.getRegistrationId(context));
		assertEquals(id, GCMRegistrar.getRegistrationId(context));
		// Registered already: Home's start asks for no other registration.
		home();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void deviceRegistrationHoldsOnlyWhenTheServerSavesTheId() {
		AnesthesiaSharedService.saveRegistrationId(context, "");
		assertFalse(OrgWebService.getDeviceRegistration(context));
		assertFalse(new File(data.getRoot(), "tokens.txt").exists());
		AnesthesiaSharedService.saveRegistrationId(context, "device-1");
		assertTrue(OrgWebService.getDeviceRegistration(context));
		server.stop();
		assertFalse(OrgWebService.getDeviceRegistration(context));
	}

	@Test
	public void pushedMessageShowsANotificationThatOpensHome() throws Exception {
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").setData(Uri.parse("news:program")).putExtra("message", "Day 2 starts at 9"));
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Day 2 starts at 9", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("news:program", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		notification.contentIntent.send();
		assertEquals(HomeActivity.class, startNext().getClass());
	}

	@Test
	public void notificationsTabListsTheServersNotifications() throws Exception {
		write("notifications.txt", "");
		ListView list = (ListView) current(tabbar("Notifications")).findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(0, list.getAdapter().getCount());
		write("notifications.txt", "12 Apr 2013\tWelcome to the conference\n13 Apr 2013\tHall B moves to \"Hall C\"\n");
		Activity notifications = current(tabbar("Notifications"));
		ListView rows = (ListView) notifications.findViewById(R.id.listView1);
		waitFor(() -> rows.getAdapter() != null);
		ListAdapter adapter = rows.getAdapter();
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, rows);
		assertEquals("13 Apr 2013", ((TextView) row.findViewById(R.id.txtPostDate)).getText().toString());
		assertEquals("Hall B moves to \"Hall C\"", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
	}
}
