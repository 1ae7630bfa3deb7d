/*
 * Runs one app launch on the host. Robolectric starts the launcher activity, advances three
 * seconds of main-looper time, opens the screen requested next and prints what each screen shows.
 * When that screen is FrameTabAct, it also starts the current tab's page and prints the URL its
 * WebView loaded. Otherwise it prints how many guide pages the pager holds.
 */
package com.zenletec.tianehu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenletec.tianehu.view.FrameTabAct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start, run by the README's start command (not by the test run): Robolectric
 * creates FTApplication from the manifest, a launcher opens the app, and each screen it asks for
 * is started and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager returns the manifest's launcher activity.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = open(intent);
		System.out.println(screen.getClass().getName() + " shows " + app.getString(R.string.app_name));
		// Three seconds is the splash delay that GuideTest also relies on. Without this the next
		// started activity would still be null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		screen = open(shadowOf(app).getNextStartedActivity());
		if (screen instanceof FrameTabAct) {
			String tag = ((FrameTabAct) screen).getTabHost().getCurrentTabTag();
			System.out.println(screen.getClass().getName() + " shows tab " + tag);
			// Builds the tab's page from the intent stored in its tab spec.
			screen = open(shadowOf(shadowOf(((FrameTabAct) screen).getTabHost()).getSpecByTag(tag)).getContentAsIntent());
			// The page adds its WebView as child 0 of webs.
			WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.webs)).getChildAt(0);
			System.out.println(screen.getClass().getName() + " shows " + shadowOf(web).getLastLoadedUrl());
		} else {
			ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
			System.out.println(screen.getClass().getName() + " shows " + pager.getAdapter().getCount() + " guide pages");
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Loads the class named in the intent, so any activity can be built the same way.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity from create through resume, so its views exist.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
