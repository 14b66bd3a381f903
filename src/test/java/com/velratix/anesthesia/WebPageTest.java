package com.velratix.anesthesia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.velratix.base.TabGroupActivity;
import com.velratix.base.TabbarActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.scientific.ScientificProgramActivity;
import com.velratix.sponsors.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.velratix.anesthesia.HomeTest.BACK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTestBase {

	static String loadedUrl(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webViewContent)).getLastLoadedUrl();
	}

	@Test
	public void registrationPageLoadsWithItsTitleAndProgress() {
		Activity page = current(tabbar("Register"));
		assertEquals("Registration", heading(page));
		assertEquals(page.getString(R.string.RegistrationUrl), loadedUrl(page));
		View progress = page.findViewById(R.id.loading);
		assertEquals(View.VISIBLE, progress.getVisibility());
		WebView webView = (WebView) page.findViewById(R.id.webViewContent);
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progress.getVisibility());
	}

	@Test
	public void scientificProgramDaysOpenTheirPagesAndBackGoesHome() {
		Activity group = current(tabbar("Scientific Program"));
		Activity program = current(group);
		int[] urls = { R.string.Day1Url, R.string.Day2Url, R.string.Day3Url };
		for (int day = 1; day <= 3; day++) {
			click(program, "Day " + day);
			Activity page = current(group);
			assertEquals("Day " + day, heading(page));
			assertEquals(page.getString(urls[day - 1]), loadedUrl(page));
		}
		program.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(HomeActivity.class.getName(), shadowOf(program).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheDialogShowsAndNothingLoads() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity page = current(tabbar("Register"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Network connection is not available."));
		assertNull(loadedUrl(page));
	}

	@Test
	public void hotelsAndContactOpenTheirPages() {
		Activity hotels = more("Hotels");
		click(hotels, "Marriott");
		Activity page = current(hotels.getParent());
		assertEquals("Marriott", heading(page));
		assertEquals("https://www.marriott.com/hotels/travel/kwijw-jw-marriott-hotel-kuwait-city/", loadedUrl(page));
		Activity contact = more("Contact");
		click(contact, "Website");
		page = current(contact.getParent());
		assertEquals("5th ACCC 2013", heading(page));
		assertEquals("http://www.conference.example", loadedUrl(page));
	}

	@Test
	public void backFromAPageGoesWhereTheMoreTabSays() {
		// CurrentTab 7, the sponsors: back to the sponsors screen.
		TabGroupActivity group = (TabGroupActivity) current(tabbar("Sponsors"));
		Intent intent = new Intent(group, WebpageDisplayActivity.class);
		Bundle b = new Bundle();
		b.putString("Title", "Sponsor");
		b.putString("Content", "http://www.conference.example/");
		group.startChildActivity("page", intent.putExtras(b));
		current(group).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(ImagePagerActivity.class, current(group).getClass());
		// CurrentTab 11, the presentations: back to the days.
		Activity presentation = more("Presentation");
		click(presentation, "Day 1");
		ListView talks = (ListView) current(presentation.getParent()).findViewById(R.id.listView1);
		talks.performItemClick(talks.getAdapter().getView(0, null, talks), 0, 0);
		current(presentation.getParent()).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(PresentationActivity.class, current(presentation.getParent()).getClass());
		// Any other tab, the hotels here: back to the More menu.
		Activity hotels = more("Hotels");
		click(hotels, "Le Royal");
		current(hotels.getParent()).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(MoreActivity.class, current(hotels.getParent()).getClass());
	}

	@Test
	public void backFromAPageOutsideTheMoreTabsCurrentTabGoesToTheTabsPreviousScreen() {
		// Scientific Program pages go back to the program, whatever Home button opened the tab bar.
		for (String button : new String[] { "Scientific Program", "Committee" }) {
			TabbarActivity tabbar = tabbar(button);
			tabbar.getTabHost().setCurrentTab(2);
			Activity group = current(tabbar);
			click(current(group), "Day 2");
			current(group).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
			assertEquals(button, ScientificProgramActivity.class, current(group).getClass());
		}
		// The Registration tab's Back leaves the tab bar.
		TabbarActivity tabbar = tabbar("Register");
		current(tabbar).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(tabbar.isFinishing());
		// A page under the More tab with no CurrentTab goes back to the More menu.
		tabbar = tabbar("Venue");
		tabbar.getTabHost().setCurrentTab(4);
		Activity more = current(current(tabbar));
		click(more, "Committee");
		current(more.getParent()).onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(MoreActivity.class, current(more.getParent()).getClass());
	}

	@Test
	public void backFollowsThePagesHistoryAndClosesFullScreenVideoFirst() {
		Activity hotels = more("Hotels");
		click(hotels, "Le Royal");
		Activity page = current(hotels.getParent());
		WebView webView = (WebView) page.findViewById(R.id.webViewContent);
		// The page and a link followed in it, as the WebView records them.
		String first = webView.getUrl();
		shadowOf(webView).pushEntryToHistory(first);
		shadowOf(webView).pushEntryToHistory("http://www.conference.example/");
		page.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(first, webView.getUrl());
		assertEquals(page, current(hotels.getParent()));
		View video = new View(page);
		shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> { });
		page.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(View.GONE, video.getVisibility());
		assertEquals(webView, page.findViewById(R.id.webViewContent));
		assertEquals(page, current(hotels.getParent()));
		// With the video closed and no history left, Back goes to the More menu.
		page.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(MoreActivity.class, current(hotels.getParent()).getClass());
	}
}
