/*
 * Opens the More tab from the Register button's tab bar and taps each More menu button in turn.
 * After each tap, the group's current screen must have the expected class and heading. The same
 * More activity is clicked throughout, since starting a child replaces the group's content but
 * leaves More alive in the manager.
 */
package com.velratix.anesthesia;

import android.app.Activity;

import com.velratix.base.TabbarActivity;
import com.velratix.hotel.HotelActivity;
import com.velratix.photos.PhotosListActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.social.SocialActivity;
import com.velratix.sponsors.ImagePagerActivity;
import com.velratix.workshop.WorkShopActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MoreTest extends AppTestBase {

	@Test
	public void moreButtonsOpenTheirScreens() {
		// Each row holds the button text, the expected screen class and the expected heading; the
		// About button leads to the About Kuwait heading.
		Object[][] buttons = {
				{ "Committee", WebpageDisplayActivity.class, "Committee" },
				{ "Topics", WebpageDisplayActivity.class, "Topics" },
				{ "Speakers", WebpageDisplayActivity.class, "Speakers" },
				{ "Sponsors", ImagePagerActivity.class, "Sponsors" },
				{ "Share", SocialActivity.class, "Share" },
				{ "Workshop", WorkShopActivity.class, "Workshops" },
				{ "Hotels", HotelActivity.class, "Hotels" },
				{ "Contact", ContactActivity.class, "Contact" },
				{ "Photos", PhotosListActivity.class, "Photos" },
				{ "Presentation", PresentationActivity.class, "Presentation" },
				{ "Videos", WebpageDisplayActivity.class, "Videos" },
				{ "About", WebpageDisplayActivity.class, "About Kuwait" },
		};
		TabbarActivity tabbar = tabbar("Register");
		tabbar.getTabHost().setCurrentTab(4);
		// group is the More tab's TabGroupActivity, and each click pushes a new child into it, so
		// current(group) is the screen just opened.
		Activity group = current(tabbar);
		Activity more = current(group);
		assertEquals(MoreActivity.class, more.getClass());
		for (Object[] b : buttons) {
			click(more, (String) b[0]);
			Activity screen = current(group);
			assertEquals(b[1], screen.getClass());
			assertEquals(b[2], heading(screen));
		}
	}
}
