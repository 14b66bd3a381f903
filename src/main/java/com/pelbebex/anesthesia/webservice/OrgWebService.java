package com.pelbebex.anesthesia.webservice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.velratix.anesthesia.AnesthesiaSharedService;
import com.pelbebex.anesthesia.postweb.QWebService;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class OrgWebService {

	/**
	 * Sends this device's registration id to the server and returns true only when the JSON field
	 * "Results" equals "1".
	 */
	public static boolean getDeviceRegistration(Context context) 
	{
		String strResponse = null; 		
		boolean isComplete = false;
			
		String str_url = "http://203.0.113.10:92/RestService/RestService.svc/SaveDeviceToken";
		String reg_id = AnesthesiaSharedService.getRegistrationId(context);

		Bundle bundle = new Bundle();
		bundle.putString("RegistrationId", reg_id);
        
		try 
		{
	        strResponse = QWebService.openUrl("GET",str_url,bundle);
	        // Log.e fails on a null message, so a null response here goes to the catch blocks only
	        // if it is an IOException.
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
		
		// Network errors or an empty reply leave isComplete false; a bad JSON body or missing
		// "Results" is caught and also gives false.
		if(strResponse != null && !strResponse.equals(""))
		{		
			try 
			{
				JSONObject objJs = new JSONObject(strResponse);
				
				if (objJs != null) 
				{
					if(objJs.getString("Results").equals("1"))
						isComplete = true;
					
				}
			} 
			catch (Exception e) { e.printStackTrace(); }
		}
		
		return isComplete;
	}
	
	
	
}
