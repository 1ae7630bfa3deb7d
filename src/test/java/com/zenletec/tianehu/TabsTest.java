/*
 * Checks the tab screen and its WebView pages. Five tabs each load their own address, and radio
 * buttons switch between them. Links are dialled, loaded in place, or decoded and loaded. The
 * progress bar hides at 100 and titles are toasted. The back key steps back through history, then
 * warns, then finishes both open pages and stops MainService.
 */
package com.zenletec.tianehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.zenletec.tianehu.constant.ConstData;
import com.zenletec.tianehu.view.FT_Page1_Home;
import com.zenletec.tianehu.view.FrameTabAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	/**
	 * Index i holds the address of tag i+1.
	 */
	private static final String[] URLS = { ConstData.FTURL.URL_PAGE1_HOME, ConstData.FTURL.URL_PAGE2_PROP,
			ConstData.FTURL.URL_PAGE3_RESO, ConstData.FTURL.URL_PAGE4_CUST, ConstData.FTURL.URL_PAGE5_ABOU };

	/** Starts the page of a tab as the TabHost would, from the tab's intent. */
	static FT_Page1_Home page(FrameTabAct tabs, String tag) throws Exception {
		// Reads the intent stored in the tab spec for this tag.
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		// The cast holds for all five tabs, because the other pages extend FT_Page1_Home.
		Class<? extends FT_Page1_Home> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(FT_Page1_Home.class);
		// The page is built as its own activity, not inside the TabHost.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static WebView web(FT_Page1_Home page) {
		// The page adds its WebView as child 0 of webs.
		return (WebView) ((ViewGroup) page.findViewById(R.id.webs)).getChildAt(0);
	}

	@Test
	public void fiveTabsEachLoadTheirPageAndRadiosSwitchThem() throws Exception {
		FrameTabAct tabs = Robolectric.buildActivity(FrameTabAct.class).setup().get();
		TabHost host = tabs.getTabHost();
		// tag1 is the tab shown at start.
		assertEquals("tag1", host.getCurrentTabTag());
		for (int i = 0; i < URLS.length; i++) {
			assertEquals(URLS[i], shadowOf(web(page(tabs, "tag" + (i + 1)))).getLastLoadedUrl());
		}
		((RadioButton) tabs.findViewById(R.id.radio_button3)).setChecked(true);
		// Checking radio_button3 above must switch the host to tag3.
		assertEquals("tag3", host.getCurrentTabTag());
	}

	@Test
	public void linksDialLoadInPlaceOrInThePage() throws Exception {
		FT_Page1_Home page = page(Robolectric.buildActivity(FrameTabAct.class).setup().get(), "tag2");
		WebView web = web(page);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Registers a dialer so a tel: link can resolve to an ACTION_DIAL activity.
		ComponentName dialer = new ComponentName("dialer", "dialer.Dial");
		IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
		dial.addCategory(Intent.CATEGORY_DEFAULT);
		dial.addDataScheme("tel");
		shadowOf(page.getPackageManager()).addActivityIfNotPresent(dialer);
		shadowOf(page.getPackageManager()).addIntentFilterForActivity(dialer, dial);

		// A tel: link starts the dialer with the number as data.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:10010"));
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, started.getAction());
		assertEquals("tel:10010", started.getDataString());

		// This link is loaded in the same WebView without waiting for the main looper.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://h.example/?action=login"));
		assertEquals("http://h.example/?action=login", shadowOf(web).getLastLoadedUrl());

		// An encoded link is decoded (%3F becomes ?, %3D becomes =) and loaded only after the
		// looper runs.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://h.example/list%3Fid%3D7"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://h.example/list?id=7", shadowOf(web).getLastLoadedUrl());
		// None of the http links started another activity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void progressHidesAtFullAndTitleIsToasted() throws Exception {
		FT_Page1_Home page = page(Robolectric.buildActivity(FrameTabAct.class).setup().get(), "tag1");
		WebView web = web(page);
		View progress = page.findViewById(R.id.progress);
		// Progress below 100 leaves the bar visible, and 100 sets it to GONE.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 99);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
		// The title is toasted with a ===> prefix.
		assertEquals("===>首页", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backGoesBackThenAsksThenFinishesEveryPage() throws Exception {
		FrameTabAct tabs = Robolectric.buildActivity(FrameTabAct.class).setup().get();
		FT_Page1_Home home = page(tabs, "tag1");
		FT_Page1_Home about = page(tabs, "tag5");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// While the WebView can go back, back steps its history once and the page stays open.
		shadowOf(web(home)).setCanGoBack(true);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web(home)).getGoBackInvocations());
		assertFalse(home.isFinishing());

		shadowOf(web(home)).setCanGoBack(false);
		// Without history, the first back only toasts a warning, and the second finishes the page.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
		// The second back also finishes the other tab's page.
		assertTrue(about.isFinishing());
		// It also stops MainService.
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals("com.zenletec.tianehu.service.MainService", stopped.getComponent().getClassName());
	}
}
