/*
 * Calls the remote service by GET through QWebService, with the address built from
 * ApplicationUtils.ServiceUrl plus an operation name and the parameters in a Bundle, and turns the
 * JSON reply into plain values. getNotifications and getPhotos share getResults, which fetches a
 * reply and unwraps its "Results" array. Each public method catches every failure (network,
 * parsing, missing key), prints it and returns its default result, so callers never see an
 * exception.
 */
package com.pelbebex.anesthesia.webservice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.velratix.anesthesia.AnesthesiaSharedService;
import com.velratix.anesthesia.ApplicationUtils;
import com.velratix.notifications.Notification;
import com.pelbebex.anesthesia.postweb.QWebService;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgWebService {

	/**
	 * Sends the stored registration id to SaveDeviceToken and returns true only when the reply's
	 * "Results" string is exactly "1"; a null or empty reply, a thrown exception or any other
	 * value gives false.
	 */
	public static boolean getDeviceRegistration(Context context) 
	{
		String strResponse = null; 		
		boolean isComplete = false;
			
		String str_url = ApplicationUtils.ServiceUrl + "SaveDeviceToken";
		String reg_id = AnesthesiaSharedService.getRegistrationId(context);

		Bundle bundle = new Bundle();
		bundle.putString("RegistrationId", reg_id);
        
		try 
		{
	        strResponse = QWebService.openUrl("GET",str_url,bundle);
	        Log.e("RESPONSE ==",strResponse);
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Without this check a null reply would reach the JSONObject constructor; a failed request
		// leaves strResponse null.
		if(strResponse != null && !strResponse.equals(""))
		{		
			try 
			{
				JSONObject objJs = new JSONObject(strResponse);
				
				if (objJs != null) 
				{
					// getString throws when "Results" is absent, and the catch below then leaves
					// isComplete false.
					if(objJs.getString("Results").equals("1"))
						isComplete = true;
					
				}
			} 
			catch (Exception e) { e.printStackTrace(); }
		}
		
		return isComplete;
	}

	/**
	 * The server's notifications, date and message each; an empty list when they can't be read.
	 */
	public static ArrayList<Notification> getNotifications()
	{
		ArrayList<Notification> lstNotifications = new ArrayList<Notification>();
		try 
		{
			JSONArray results = getResults("GetNotifications", new Bundle());
			// A failure partway through the loop keeps the items already added, so the list can be
			// partial rather than empty.
			for (int i = 0; i < results.length(); i++)
			{
				JSONObject objJs = results.getJSONObject(i);
				lstNotifications.add(new Notification(objJs.getString("PostDate"), objJs.getString("Message")));
			}
		} 
		catch (Exception e) { e.printStackTrace(); }
		
		return lstNotifications;
	}
	
	/**
	 * The photos of a category, each as its image URL and description; an empty list when they
	 * can't be read.
	 */
	public static ArrayList<String[]> getPhotos(String categoryId)
	{
		ArrayList<String[]> lstPhotos = new ArrayList<String[]>();
		Bundle bundle = new Bundle();
		bundle.putString("CategoryId", categoryId);
		try 
		{
			JSONArray results = getResults("GetPhotos", bundle);
			for (int i = 0; i < results.length(); i++)
			{
				JSONObject objJs = results.getJSONObject(i);
				lstPhotos.add(new String[] { objJs.getString("ImageUrl"), objJs.getString("Description") });
			}
		} 
		catch (Exception e) { e.printStackTrace(); }
		
		return lstPhotos;
	}
	
	/**
	 * Unlike the public methods, this helper lets every failure propagate so that each caller
	 * decides what to return.
	 */
	private static JSONArray getResults(String method, Bundle bundle) throws Exception
	{
		String strResponse = QWebService.openUrl("GET", ApplicationUtils.ServiceUrl + method, bundle);
		Log.e("RESPONSE ==", strResponse);
		// The reply must be an object whose "Results" member is an array; otherwise getJSONArray
		// throws.
		return new JSONObject(strResponse).getJSONArray("Results");
	}
}
