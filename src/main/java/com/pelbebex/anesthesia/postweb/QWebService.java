/*
 * Performs one blocking HTTP exchange per call. The encoded query is built first because both
 * branches need it, then the connection is opened and a body is written only for methods other
 * than GET. The response is drained into memory and decoded as UTF-8.
 */
package com.pelbebex.anesthesia.postweb;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class QWebService {

	/**
	 * Sends the bundle's strings as URL-encoded parameters, in the query string for GET and as a
	 * form body otherwise, and returns the response body.
	 */
	public static String openUrl(String method, String url, Bundle params) throws MalformedURLException, IOException {
		StringBuilder query = new StringBuilder();
		for (String key : params.keySet()) {
			// The separator is added only before the second and later pairs, so the pairs a=1 and
			// b=x y become a=1&b=x+y. The bundle's key order decides the pair order.
			query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(params.getString(key), "UTF-8"));
		}
		// An empty bundle leaves the URL untouched, so no bare '?' is appended.
		if (method.equals("GET") && query.length() > 0) {
			url = url + "?" + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		if (!method.equals("GET")) {
			// setDoOutput must come before getOutputStream, and the body is written and closed
			// before getInputStream, so the whole form is sent before the response is read.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(query.toString().getBytes("UTF-8"));
			os.close();
		}
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream response = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads in chunks of up to 4096 bytes until read returns -1 at end of stream;
		// HttpURLConnection.getInputStream throws IOException for error statuses, so only success
		// bodies reach this loop.
		for (int read; (read = is.read(buffer)) != -1;) {
			response.write(buffer, 0, read);
		}
		is.close();
		return response.toString("UTF-8");
	}
}
