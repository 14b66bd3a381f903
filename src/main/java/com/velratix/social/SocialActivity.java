/*
 * Offers four ways to share the conference name and site address. Facebook and Twitter build share
 * URLs and push a WebpageDisplayActivity into the hosting TabGroupActivity, while mail and SMS
 * hand intents to other apps. Back is handled by hand: it is swallowed on key down, and on key up
 * a MoreActivity is pushed into the same group. The activity must run as a child of a
 * TabGroupActivity, because getParent is cast to one.
 */
package com.velratix.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.anesthesia.WebpageDisplayActivity;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

/**
 * The Share screen: the conference's name and site go to Facebook and Twitter (their share pages
 * open inside the tab) or to the phone's mail and SMS apps.
 */
public class SocialActivity extends BaseActivity {
	static final String CONFERENCE = "5th ACCC 2013";
	static final String WEBSITE = "http://www.conference.example";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social);
		setHeader("Share", true);
	}

	public void btnFbClick(View v) {
		// Uri.encode escapes the site address so that it survives as the single value of the u
		// parameter.
		openSharePage("Facebook", "http://www.facebook.com/sharer.php?u=" + Uri.encode(WEBSITE));
	}

	public void btnTwitterClick(View v) {
		// The two values are encoded separately, so a space in the name becomes %20 and cannot
		// disturb the & between text and url.
		openSharePage("Twitter", "http://twitter.com/share?text=" + Uri.encode(CONFERENCE) + "&url=" + Uri.encode(WEBSITE));
	}

	public void btnMailClick(View v) {
		Intent mail = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type directs the send intent to apps that accept mail.
		mail.setType("message/rfc822");
		mail.putExtra(Intent.EXTRA_SUBJECT, CONFERENCE);
		mail.putExtra(Intent.EXTRA_TEXT, WEBSITE);
		startActivity(mail);
	}

	public void btnSmsClick(View v) {
		// An empty sms: URI opens the messaging app with no recipient, and sms_body pre-fills the
		// text.
		Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
		sms.putExtra("sms_body", CONFERENCE + " " + WEBSITE);
		startActivity(sms);
	}

	private void openSharePage(String title, String url) {
		Intent top = new Intent(getParent(), WebpageDisplayActivity.class);
		Bundle b = new Bundle();
		b.putString("Title", title);
		b.putString("Content", url);
		top.putExtras(b);
		top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		// Math.random makes each id new, so the group builds a fresh page instead of reusing one
		// started earlier under the same id.
		parentActivity.startChildActivity("WebpageDisplayActivity" + Math.random(), top);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key down; onKeyUp returns to the More screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back pushes a new More screen onto the group rather than finishing this child.
			Intent top = new Intent(getParent(), MoreActivity.class);
			top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.startChildActivity("MoreActivity" + Math.random(), top);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Putting focus on the decor view on every resume lets this activity's onKeyDown and
		// onKeyUp receive Back.
		getWindow().getDecorView().requestFocus();
	}
}
