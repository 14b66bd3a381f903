/*
 * Stand-in for the GCM client library's GCMRegistrar, which no registry serves here. It keeps the
 * registration id that GCMBaseIntentService receives and sends the register request to Google's
 * GCM service; that service is not here, and a run plays it by starting the app's
 * GCMIntentService with the registration intent.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public final class GCMRegistrar {
	static final String GSF_PACKAGE = "com.google.android.gsf";
	static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** GCM needs Android 2.2 (API 8) or later. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + Build.VERSION.SDK_INT + ")");
		}
	}

	/** Asks the GCM service for a registration id; the answer comes to GCMIntentService. */
	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent(ACTION_REGISTER);
		intent.setPackage(GSF_PACKAGE);
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}

	/** The id received last, or "" when this device is not registered. */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
	}

	static void setRegistrationId(Context context, String regId) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PROPERTY_REG_ID, regId).commit();
	}
}
