package com.velratix.anesthesia;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageView;

import com.velratix.base.TabbarActivity;
import com.velratix.sponsors.ImagePagerActivity;
import com.velratix.sponsors.SponsorsGroupActivity;

import org.junit.Test;

import static com.velratix.anesthesia.HomeTest.BACK;
import static com.velratix.anesthesia.WebPageTest.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SponsorsShareVenueTest extends AppTestBase {

	@Test
	public void sponsorsPageThroughTheLogosAndBackReturnsToMore() {
		Activity sponsors = more("Sponsors");
		Gallery pager = (Gallery) sponsors.findViewById(R.id.pager);
		int[] logos = { R.drawable.meditech, R.drawable.nmt, R.drawable.warba };
		assertEquals(logos.length, pager.getAdapter().getCount());
		for (int i = 0; i < logos.length; i++) {
			ImageView logo = (ImageView) pager.getAdapter().getView(i, null, pager).findViewById(R.id.image);
			assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
		}
		pager.setSelection(2);
		assertEquals(R.drawable.warba, pager.getSelectedItem());
		sponsors.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(MoreActivity.class, current(sponsors.getParent()).getClass());
	}

	@Test
	public void sponsorsGroupHostedAsATabStartsTheSponsorsScreen() {
		TabbarActivity tabbar = tabbar("Register");
		tabbar.getLocalActivityManager().startActivity("sponsors", new Intent(tabbar, SponsorsGroupActivity.class));
		Activity group = tabbar.getLocalActivityManager().getActivity("sponsors");
		assertEquals(ImagePagerActivity.class, current(group).getClass());
	}

	@Test
	public void shareOpensSharePagesInTheTabAndHandsOnToMailAndSms() {
		Activity share = more("Share");
		click(share, "Facebook");
		Activity page = current(share.getParent());
		assertEquals("Facebook", heading(page));
		assertEquals("http://www.facebook.com/sharer.php?u=http%3A%2F%2Fwww.conference.example", loadedUrl(page));
		click(share, "Twitter");
		assertEquals("http://twitter.com/share?text=5th%20ACCC%202013&url=http%3A%2F%2Fwww.conference.example", loadedUrl(current(share.getParent())));
		click(share, "Mail");
		Intent mail = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("5th ACCC 2013", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.conference.example", mail.getStringExtra(Intent.EXTRA_TEXT));
		click(share, "SMS");
		Intent sms = shadowOf(share).getNextStartedActivity();
		assertEquals("sms:", sms.getDataString());
		assertEquals("5th ACCC 2013 http://www.conference.example", sms.getStringExtra("sms_body"));
		share.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(MoreActivity.class, current(share.getParent()).getClass());
	}

	@Test
	public void venueTabShowsTheVenuePageAndBackFinishesTheTab() {
		TabbarActivity tabbar = tabbar("Venue");
		Activity venue = current(current(tabbar));
		assertEquals("Venue", heading(venue));
		assertEquals(venue.getString(R.string.VenueUrl), loadedUrl(venue));
		// The group's only screen finishing finishes the group, and with it the tab bar.
		venue.onBackPressed();
		assertTrue(tabbar.isFinishing());
	}
}
