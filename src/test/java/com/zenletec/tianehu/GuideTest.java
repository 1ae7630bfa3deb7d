/*
 * Walks the first-start flow: the splash leads to the guide, whose pager and icon row each hold
 * four entries, and moving to the last page moves the selected icon. The enter button then saves
 * the first-launch flag, opens the tabs and finishes the guide. After that, the splash goes to the
 * tabs.
 */
package com.zenletec.tianehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenletec.tianehu.constant.ConstData;
import com.zenletec.tianehu.guide.SampleIconsDefault;
import com.zenletec.tianehu.util.DBHelper;
import com.zenletec.tianehu.view.FrameTabAct;
import com.zenletec.tianehu.view.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/**
	 * Cast to FTApplication to reach the preloaded guide drawables.
	 */
	private final FTApplication app = (FTApplication) RuntimeEnvironment.getApplication();

	/** Starts the splash and returns the screen it asks for after its 3 s. */
	private Intent afterSplash() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Running only the tasks that are already due must start nothing, which shows the splash
		// waits.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		// Advancing the clock 3 s lets the delayed step run, after which the splash must be
		// finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsTheGuideWhoseLastPageEntersTheTabs() {
		Intent guideIntent = afterSplash();
		assertEquals(SampleIconsDefault.class.getName(), guideIntent.getComponent().getClassName());
		Activity guide = Robolectric.buildActivity(SampleIconsDefault.class, guideIntent).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.indicator);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		assertFalse(dots.getChildAt(1).isSelected());
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		ImageView first = (ImageView) pages.getItem(0).getView().findViewById(R.id.guide_img);
		// Item 0 must show guide_bitmapArr[1], the slot page 2 uses. assertSame checks it is the
		// very object held by the application.
		assertSame(app.guide_bitmapArr[1], first.getDrawable());

		pager.setCurrentItem(3);
		// Flushes pending main-thread work before the icons are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dots.getChildAt(3).isSelected());
		assertFalse(dots.getChildAt(0).isSelected());

		// Item 3 is the last page, the only one with the enter button shown.
		pages.getItem(3).getView().findViewById(R.id.guide_enter).performClick();
		assertEquals("1", DBHelper.queryTable(app, ConstData.DB_KEY_FIRST_LAUNCHE));
		assertEquals(FrameTabAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// A second start reads the flag written above and skips the guide.
		assertEquals(FrameTabAct.class.getName(), afterSplash().getComponent().getClassName());
	}
}
