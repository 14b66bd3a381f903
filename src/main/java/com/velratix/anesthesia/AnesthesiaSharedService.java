/*
 * Keeps the push registration id in the private "SETTINGS" preferences under "REG_ID".
 * GCMIntentService writes it, and both registration tasks read it back.
 */
package com.velratix.anesthesia;

import android.content.Context;
import android.content.SharedPreferences;

public class AnesthesiaSharedService {
	public static void saveRegistrationId(Context context, String regId){
		SharedPreferences pref = context.getSharedPreferences("SETTINGS",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("REG_ID", regId);
		edit.commit();
	}
	public static String getRegistrationId(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences("SETTINGS",Context.MODE_PRIVATE);
		// Returns "" when no id has been saved yet.
		return pref.getString("REG_ID", "");               
	}
	
	
	
}
