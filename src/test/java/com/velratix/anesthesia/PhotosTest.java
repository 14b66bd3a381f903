/*
 * Exercises the Photos, Presentation and Workshop screens reached through the More tab, against a
 * server whose data folder each test fills. It checks the photo category menu, its sub-menus and
 * Back, and that a category pages its downloaded photos or shows the no-photos text. It also
 * checks that presentation days list the expected talk counts and open their links, and that the
 * workshop list loads one asset page per group.
 */
package com.velratix.anesthesia;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratix.photos.PhotosActivity;
import com.velratix.photos.SocialEventActivity;
import com.velratix.photos.WorkshopsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import static com.velratix.anesthesia.HomeTest.BACK;
import static com.velratix.anesthesia.WebPageTest.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotosTest extends AppTestBase {

	/**
	 * Reads a TextView's text by id from an inflated row or page.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void photosMenuOpensItsCategoriesAndSubMenus() {
		Activity photos = more("Photos");
		// The Photos screen's parent is the More tab's group, where every screen opened from
		// Photos becomes the current child.
		Activity group = photos.getParent();
		ListView categories = (ListView) photos.findViewById(R.id.listView1);
		// Six categories are expected, and the last one is Social Events.
		assertEquals(6, categories.getAdapter().getCount());
		assertEquals("Social Events", text(categories.getAdapter().getView(5, null, categories), R.id.txtItemName));
		// performItemClick with a null view fires the list's item listener for position 0, which
		// must open the workshops sub-menu.
		categories.performItemClick(null, 0, 0);
		Activity workshops = current(group);
		assertEquals(WorkshopsActivity.class, workshops.getClass());
		// Each workshop opens its own category, and Back from it brings the sub-menu back.
		String[][] workshopCategories = { { "Regional Anesthesia", "1" }, { "Chest Ultrasound", "2" }, { "Difficult Airway", "3" } };
		for (String[] category : workshopCategories) {
			click(workshops, category[0]);
			Activity photosOf = current(group);
			assertEquals(PhotosActivity.class, photosOf.getClass());
			assertEquals(category[1], photosOf.getIntent().getStringExtra("CategoryId"));
			assertEquals(category[0], heading(photosOf));
			// onBackPressed reaches the group through finish, which HostActivity routes to
			// finishFromChild, and the group brings the sub-menu back.
			photosOf.onBackPressed();
			assertEquals(WorkshopsActivity.class, current(group).getClass());
		}
		// The sub-menu handles Back itself on key up and returns to the Photos screen.
		workshops.onKeyUp(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(photos.getClass(), current(group).getClass());
		categories.performItemClick(null, 5, 5);
		Activity events = current(group);
		assertEquals(SocialEventActivity.class, events.getClass());
		// A social event opens the photos of its own category, 9 for this button.
		click(events, "Sahara Golf Club");
		assertEquals("9", current(group).getIntent().getStringExtra("CategoryId"));
	}

	@Test
	public void categoryShowsItsPhotosOrTheNoPhotosText() throws Exception {
		// Category 5 gets two image files, and the test expects a file name without its extension
		// to become the description, so Welcome speech.png gives Welcome speech.
		new File(data.getRoot(), "photos/5").mkdirs();
		Files.copy(Paths.get("src/main/res/drawable/nmt.png"), new File(data.getRoot(), "photos/5/Opening hall.png").toPath());
		Files.copy(Paths.get("src/main/res/drawable/warba.png"), new File(data.getRoot(), "photos/5/Welcome speech.png").toPath());
		Activity photos = more("Photos");
		ListView categories = (ListView) photos.findViewById(R.id.listView1);
		// Position 2 is Conference Day-1, whose photos are expected to come from folder 5.
		categories.performItemClick(null, 2, 2);
		Activity day1 = current(photos.getParent());
		Gallery pager = (Gallery) day1.findViewById(R.id.pager);
		// The adapter is set only in onPostExecute, so once it appears the background download has
		// finished.
		waitFor(() -> pager.getAdapter() != null);
		assertEquals("Conference Day-1", heading(day1));
		assertEquals(2, pager.getAdapter().getCount());
		// Index 1 is expected to be Welcome speech, which relies on the server listing the two
		// files in name order.
		View page = pager.getAdapter().getView(1, null, pager);
		assertEquals("Welcome speech", text(page, R.id.description));
		assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
		assertEquals(View.GONE, day1.findViewById(R.id.txtNoPhotos).getVisibility());
		// Position 3 is the day-2 category, and its folder has no data, so the pager gets an empty
		// adapter and txtNoPhotos is shown.
		categories.performItemClick(null, 3, 3);
		Activity day2 = current(photos.getParent());
		Gallery empty = (Gallery) day2.findViewById(R.id.pager);
		waitFor(() -> empty.getAdapter() != null);
		assertEquals(0, empty.getAdapter().getCount());
		assertEquals(View.VISIBLE, day2.findViewById(R.id.txtNoPhotos).getVisibility());
	}

	@Test
	public void presentationDaysListTheirTalksAndOpenTheirLinks() {
		Activity presentation = more("Presentation");
		Activity group = presentation.getParent();
		int[] lists = { R.id.listView1, R.id.listView2, R.id.listView3 };
		// Expected talk counts per list for each day: day 1 has one list of 9, day 2 has lists of
		// 7 and 10, and day 3 has lists of 7, 4 and 6.
		int[][] talks = { { 9 }, { 7, 10 }, { 7, 4, 6 } };
		for (int day = 1; day <= 3; day++) {
			click(presentation, "Day " + day);
			Activity list = current(group);
			assertEquals("Day-" + day, heading(list));
			for (int i = 0; i < talks[day - 1].length; i++) {
				assertEquals(talks[day - 1][i], ((ListView) list.findViewById(lists[i])).getAdapter().getCount());
			}
			// The last list of the day is used, for example listView3 on day 3.
			ListView last = (ListView) list.findViewById(lists[talks[day - 1].length - 1]);
			View row = last.getAdapter().getView(0, null, last);
			// Slide links are expected to be wrapped in the Google Docs viewer, with the day
			// number in the path.
			assertTrue(text(row, R.id.txtLink).startsWith("http://docs.google.com/gview?embedded=true&url=http://www.conference.example/presentation/day-" + day + "/"));
			last.performItemClick(row, 0, 0);
			Activity page = current(group);
			assertEquals(text(row, R.id.txtTitle), heading(page));
			// loadedUrl, from WebPageTest, gives the URL that the opened page loaded, which must
			// be the row's link.
			assertEquals(text(row, R.id.txtLink), loadedUrl(page));
		}
		// The Day-1 list takes the focus when it resumes, so that Back reaches it.
		click(presentation, "Day 1");
		// The screen must hold focus right after it opens, so that the Back key reaches it.
		assertTrue(current(group).getWindow().getDecorView().hasFocus());
	}

	@Test
	public void workshopListsItsWorkshopsWithTheirPages() throws Exception {
		Activity workshop = more("Workshop");
		ExpandableListView list = (ExpandableListView) workshop.findViewById(R.id.faqExpandableListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		for (int i = 0; i < 3; i++) {
			String title = text(adapter.getGroupView(i, false, null, list), R.id.txtQuestion);
			assertTrue(list.expandGroup(i));
			WebView page = (WebView) adapter.getChildView(i, 0, true, null, list).findViewById(R.id.webViewAnswer);
			// Group i's single child is the asset page workshop(i+1).htm, so group 0 loads
			// workshop1.htm, and that file's h2 must match the group's title.
			assertEquals("file:///android_asset/workshop" + (i + 1) + ".htm", shadowOf(page).getLastLoadedUrl());
			String html = new Scanner(workshop.getAssets().open("workshop" + (i + 1) + ".htm")).useDelimiter("\\A").next();
			assertTrue(html.contains("<h2>" + title + "</h2>"));
		}
	}
}
