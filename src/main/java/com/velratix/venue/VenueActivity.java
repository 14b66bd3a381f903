/*
 * Loads the URL from the VenueUrl string resource into a WebView with JavaScript enabled. The
 * plain WebViewClient keeps link navigation inside this view instead of handing it to a browser.
 */
package com.velratix.venue;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;

/**
 * The Venue tab: the venue page in a WebView.
 */
public class VenueActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue);
		setHeader("Venue", true);
		WebView webView = (WebView) findViewById(R.id.webViewContent);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.VenueUrl));
	}
}
