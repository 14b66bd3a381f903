/*
 * Holds process-wide static state shared by the activities and the GCM service: the sender id, the
 * service base URL, the latest push title and message, the registration id and a
 * notification-received flag.
 */
package com.velratix.anesthesia;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public class ApplicationUtils extends Application {
    public static String GCMSenderId = "YOUR_GCM_SENDER_ID";
    /**
     * The conference server's address; OrgWebService builds every request on it.
     */
    public static String ServiceUrl = "http://203.0.113.10:92/RestService/RestService.svc/";
    public static String notiTitle = "";
    public static String notiMsg = "";
    public static String registrationId="";

    public static boolean notificationReceived = false;

    /**
     * Reads the ANDROID_ID secure setting and returns it as the device id.
     */
    public static String getDeviceID(Context c) {
        return Settings.Secure.getString(c.getContentResolver(),Settings.Secure.ANDROID_ID);
    }
}
