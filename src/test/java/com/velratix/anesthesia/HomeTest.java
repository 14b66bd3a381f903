/*
 * Drives the app from Home under Robolectric and checks navigation. Each Home button must open the
 * tab bar on the expected tab, screen and heading, and the tab bar must work without extras. Back
 * on the More tab and the header Home button must both start HomeActivity with CLEAR_TOP, and two
 * standalone screens must start.
 */
package com.velratix.anesthesia;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velratix.base.TabbarActivity;
import com.velratix.hotel.HotelActivity;
import com.velratix.notifications.NotificationActivity;
import com.velratix.photos.PhotosListActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.scientific.ScientificProgramActivity;
import com.velratix.social.SocialActivity;
import com.velratix.sponsors.ImagePagerActivity;
import com.velratix.venue.VenueActivity;
import com.velratix.workshop.WorkShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
	/**
	 * Only an ACTION_UP event is built, because the tests call onKeyUp directly, where the screens
	 * act on Back.
	 */
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

	@Test
	public void eachButtonOpensItsTabAndScreen() {
		// Each row holds the Home button text, the expected tab index, the expected screen class
		// and the expected heading. Tab 4 is More, so its rows reach screens opened inside the
		// More tab's group.
		Object[][] buttons = {
				{ "Register", 0, WebpageDisplayActivity.class, "Registration" },
				{ "Venue", 1, VenueActivity.class, "Venue" },
				{ "Scientific Program", 2, ScientificProgramActivity.class, "Scientific Program" },
				{ "Notifications", 3, NotificationActivity.class, "Notifications" },
				{ "Committee", 4, WebpageDisplayActivity.class, "Committee" },
				{ "Contact", 4, ContactActivity.class, "Contact" },
				{ "Speakers", 4, WebpageDisplayActivity.class, "Speakers" },
				{ "Workshop", 4, WorkShopActivity.class, "Workshops" },
				{ "Hotels", 4, HotelActivity.class, "Hotels" },
				{ "Share", 4, SocialActivity.class, "Share" },
				{ "Sponsors", 4, ImagePagerActivity.class, "Sponsors" },
				{ "About Kuwait", 4, WebpageDisplayActivity.class, "About Kuwait" },
				{ "Photos", 4, PhotosListActivity.class, "Photos" },
				{ "Videos", 4, WebpageDisplayActivity.class, "Videos" },
				{ "Presentation", 4, PresentationActivity.class, "Presentation" },
		};
		for (Object[] b : buttons) {
			TabbarActivity tabbar = tabbar((String) b[0]);
			assertEquals((String) b[0], b[1], tabbar.getTabHost().getCurrentTab());
			Activity screen = current(tabbar);
			// When the tab's activity is itself a group, the visible screen is that group's
			// current child, so one more level is read.
			if (screen instanceof ActivityGroup) {
				screen = current(screen);
			}
			assertEquals(b[2], screen.getClass());
			assertEquals(b[3], heading(screen));
		}
	}

	@Test
	public void tabBarStartedWithoutExtrasShowsItsTabs() {
		// Built with no intent extras, the tab bar must still open on tab 0, whose heading is
		// Registration.
		TabbarActivity tabbar = Robolectric.buildActivity(TabbarActivity.class).setup().get();
		assertEquals("Registration", heading(current(tabbar)));
		tabbar.getTabHost().setCurrentTab(1);
		assertEquals(VenueActivity.class, current(current(tabbar)).getClass());
		tabbar.getTabHost().setCurrentTab(4);
		assertEquals(MoreActivity.class, current(current(tabbar)).getClass());
		tabbar.getTabHost().setCurrentTab(0);
		// Back on tab 0's screen is expected to finish the whole tab bar, not just the child.
		current(tabbar).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(tabbar.isFinishing());
	}

	@Test
	public void moreTabShowsTheMoreMenuAndBackGoesHome() {
		TabbarActivity tabbar = tabbar("Register");
		tabbar.getTabHost().setCurrentTab(4);
		Activity more = current(current(tabbar));
		assertEquals(MoreActivity.class, more.getClass());
		more.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		// The start request is read from the More screen's own shadow, which records the activity
		// it asked for.
		Intent next = shadowOf(more).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// Masking with CLEAR_TOP checks that flag alone, so other flags on the intent cannot fail
		// the assertion.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void headerHomeButtonGoesHome() {
		Activity hotels = more("Hotels");
		click(hotels, "Home");
		Intent next = shadowOf(hotels).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void countdownAndPlainScreensStart() {
		IFallApp countdown = Robolectric.buildActivity(IFallApp.class).setup().get();
		// Idling the main looper runs the posted work, after which textView1 must read done.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("done", ((TextView) countdown.findViewById(R.id.textView1)).getText().toString());
		// Only checks that setup completes without throwing.
		Robolectric.buildActivity(SocialWebViewActivity.class).setup();
	}
}
