package com.velratix.anesthesia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (the README's run command): the launcher's screen, started in Robolectric with
 * the conference server stand-in on this machine, and what it holds.
 */
public class StartApp extends AppTestBase {

	static void buttons(View view, List<String> words) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			words.add(((Button) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), words);
			}
		}
	}

	@Test
	public void start() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velratix.anesthesia");
		Activity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
		List<String> words = new ArrayList<>();
		buttons(home.getWindow().getDecorView(), words);
		System.out.println("Started " + launcher.getComponent().getClassName() + ", header \"" + heading(home) + "\", conference server at " + server.getUrl());
		System.out.println(words.size() + " buttons: " + String.join(", ", words));
	}
}
