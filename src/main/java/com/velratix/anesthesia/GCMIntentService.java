/*
 * Receives GCM callbacks. A new registration id is cached in ApplicationUtils, saved to
 * preferences and then reported to the server by a background task. Each message updates the
 * shared title and message fields and posts a status-bar notification that opens HomeActivity.
 * Errors are only logged, and unregistration does nothing.
 */
package com.velratix.anesthesia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.pelbebex.anesthesia.webservice.OrgWebService;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Every message is posted under this one id, so a new notification replaces the previous one
	 * instead of stacking.
	 */
	private static final int PUSH_NOTIFICATION_ID = 11002;

	public GCMIntentService() {
		super(ApplicationUtils.GCMSenderId);
	}

	@Override
	protected void onError(Context context, String registrationId) {
		Log.e("","error registration id : "+registrationId);
	}


	@Override
	protected void onMessage(Context context, Intent message) {
		handleMessage(context, message);

	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		handleRegistration(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}


	private void handleMessage(Context context, Intent message) {
		

		// The title comes from the intent's data string and the body from the "message" extra;
		// either can be null if the push lacks it.
		ApplicationUtils.notiTitle = message.getDataString();
		ApplicationUtils.notiMsg = message.getStringExtra("message");

		int icon = R.drawable.ic_notify;
		CharSequence tickerText = ApplicationUtils.notiTitle;
		long when = System.currentTimeMillis();
		// Concatenating with "" turns a missing message into the text "null" rather than passing a
		// null title.
		CharSequence contentTitle = "" + ApplicationUtils.notiMsg;

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, tickerText, when);
		Intent notificationIntent = new Intent(context, HomeActivity.class);
		

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_SOUND;

	
		notification.setLatestEventInfo(context, contentTitle, tickerText, pendingIntent);
		// Pattern: wait 100 ms, vibrate 100 ms, pause 200 ms, vibrate 500 ms.
		notification.vibrate = new long[] { 100, 100, 200, 500 };
		mNotificationManager.notify(PUSH_NOTIFICATION_ID, notification);
		ApplicationUtils.notificationReceived = true;
	}

	private void handleRegistration(Context context, String registrationId) {
		Log.e("GCMIntentService","registration id : "+registrationId);
		ApplicationUtils.registrationId = registrationId;
		// The id is saved before the task starts because the task reads it back from preferences
		// rather than from this parameter.
		AnesthesiaSharedService.saveRegistrationId(context, registrationId);


        new RegisterPushNotificationTask().execute();
	}

    public class RegisterPushNotificationTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            String reg_id = AnesthesiaSharedService.getRegistrationId(GCMIntentService.this);
            if(reg_id != null){
            	OrgWebService.getDeviceRegistration(GCMIntentService.this);
            }
            return null;
        }
    }
}
