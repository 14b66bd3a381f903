package com.velratix.anesthesia;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratix.base.TabbarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import restservice.RestService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its launcher starts it in Robolectric, with the conference server stand-in on this
 * machine serving a fresh data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Each test gets a new folder, so files written in one test never reach another.
	 */
	@Rule public TemporaryFolder data = new TemporaryFolder();
	protected RestService server;

	@Before
	public void startServer() throws IOException {
		// ApplicationUtils.ServiceUrl is pointed at this server before any activity is built in
		// the test.
		server = new RestService(0, data.getRoot());
		ApplicationUtils.ServiceUrl = server.getUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Starts the activity that the app asked for last, as the system would. */
	protected static Activity startNext() {
		// This takes the intent off the queue, so repeated calls start the requests in order. With
		// none left it returns null and the next line fails.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try {
			// The class comes from the intent's component, so only explicit intents can be started
			// this way.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The tab bar opened by one of Home's buttons. */
	protected TabbarActivity tabbar(String button) {
		click(home(), button);
		return (TabbarActivity) startNext();
	}

	/** The screen that a tab, or a tab's own group, shows now. */
	protected static Activity current(Activity group) {
		// The given activity must be an ActivityGroup, or the cast fails.
		return ((ActivityGroup) group).getLocalActivityManager().getCurrentActivity();
	}

	/** The More tab's current screen, opened from Home. */
	protected Activity more(String homeButton) {
		// This goes down two levels: the tab bar's current tab is a group, and its current screen
		// is the More menu or what was opened from it.
		return current(current(tabbar(homeButton)));
	}

	protected static View find(View view, String text) {
		// Only visible TextViews with exactly this text match, searched depth first. A hidden view
		// with the same words is skipped.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the button with this word on the activity's screen. */
	protected static void click(Activity activity, String text) {
		View button = find(activity.getWindow().getDecorView(), text);
		// The test fails both when no such view exists and when it has no click listener to run.
		assertTrue("no button " + text, button != null && button.performClick());
	}

	protected static String heading(Activity activity) {
		return ((TextView) activity.findViewById(R.id.txtHeading)).getText().toString();
	}

	/** Runs the main looper until the condition holds, for work done off the main thread. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper so that onPostExecute
		// can run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	protected void write(String path, String text) throws IOException {
		File file = new File(data.getRoot(), path);
		// Parent folders are created, so nested paths such as photos/5/name.png work.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}
}
