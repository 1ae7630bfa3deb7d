/*
 * Checks the share sheet opened by a share link in the first tab. The sheet must list three
 * targets in ShareAdapter's order, and cancel must close it. The first two targets hand the link
 * to the platform listener, and the third starts the messaging app with the link in the body.
 */
package com.zenletec.tianehu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenletec.tianehu.share.SharePopupWindow;
import com.zenletec.tianehu.view.FT_Page1_Home;
import com.zenletec.tianehu.view.FrameTabAct;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * The page must treat this link as a share link, and the exact URL is checked again in what
	 * gets shared.
	 */
	private static final String URL = "http://www.estate-portal.example/wap/house.php?id=9&share=share";
	private FT_Page1_Home page;
	private String platform;
	private HashMap<String, Object> shared;

	@Before
	public void openPage() throws Exception {
		// Starts FrameTabAct, then the tag1 page from its tab intent.
		page = TabsTest.page(Robolectric.buildActivity(FrameTabAct.class).setup().get(), "tag1");
	}

	/** Follows a share link in the page and returns the sheet it opened. */
	private SharePopupWindow followShareLink() {
		WebView web = TabsTest.web(page);
		// Returning true means the page handled the link itself instead of letting the WebView
		// load it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL));
		// The sheet opens through the page's handler, so the looper must run first.
		shadowOf(Looper.getMainLooper()).idle();
		SharePopupWindow sheet = (SharePopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(sheet.isShowing());
		// Records the platform name and shared fields so each test can inspect them after a tap.
		sheet.setPlatformActionListener((plat, action, res) -> {
			platform = plat.getName();
			shared = res;
		});
		return sheet;
	}

	private static void tap(SharePopupWindow sheet, int position) {
		GridView grid = (GridView) sheet.getContentView().findViewById(R.id.share_gridview);
		// Positions follow ShareAdapter's order: 0, 1 and 2.
		grid.performItemClick(null, position, position);
		// Every tap must close the sheet.
		assertFalse(sheet.isShowing());
	}

	@Test
	public void sheetListsThreeTargetsAndCancelCloses() {
		SharePopupWindow sheet = followShareLink();
		GridView grid = (GridView) sheet.getContentView().findViewById(R.id.share_gridview);
		String[] names = { "微信", "朋友圈", "短信" };
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
		}
		sheet.getContentView().findViewById(R.id.btn_cancel).performClick();
		assertFalse(sheet.isShowing());
	}

	@Test
	public void wechatAndMomentsShareTheLink() {
		tap(followShareLink(), 0);
		assertEquals("Wechat", platform);
		assertEquals("房银宝", shared.get("title"));
		assertEquals(URL, shared.get("url"));
		// Position 0 passes the URL as url, together with an image, and keeps it out of the text.
		assertFalse(((String) shared.get("text")).contains(URL));
		assertTrue(shared.get("imageData") instanceof Bitmap);

		tap(followShareLink(), 1);
		assertEquals("WechatMoments", platform);
		// Position 1 instead appends the URL to the end of the text.
		assertTrue(((String) shared.get("text")).endsWith(URL));
	}

	@Test
	public void smsOpensTheMessagingApp() {
		tap(followShareLink(), 2);
		Intent sms = shadowOf(page).getNextStartedActivity();
		// This MIME type picks the messaging app, and the link ends sms_body.
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertTrue(sms.getStringExtra("sms_body").endsWith(URL));
	}
}
