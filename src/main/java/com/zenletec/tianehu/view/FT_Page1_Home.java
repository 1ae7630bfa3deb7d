/*
 * Tab page that builds one WebView on first init and loads the address from getUrl. A handler
 * carries link actions: message 0 opens the share sheet for a link, and message 1 loads a link in
 * the same view. Subclasses change only getUrl.
 */
package com.zenletec.tianehu.view;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenletec.tianehu.R;
import com.zenletec.tianehu.constant.ConstData;
import com.zenletec.tianehu.share.SharePopupWindow;

/**
 * 首页。其余四个标签页继承它，只给出各自的地址。
 */
public class FT_Page1_Home extends BaseActivity {

	private WebView webView;

	/** what 0：分享链接，what 1：其他链接。 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// initWebView is given this handler. obj must hold the URL as a String, or the cast
			// fails.
			switch (msg.what) {
			case 0:
				SharePopupWindow share = new SharePopupWindow(FT_Page1_Home.this);
				share.showShareWindow((String) msg.obj);
				share.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
				break;
			case 1:
				webView.loadUrl((String) msg.obj);
				break;
			}
		}
	};

	/**
	 * Overridden by the other tab pages to supply their own address.
	 */
	protected String getUrl() {
		return ConstData.FTURL.URL_PAGE1_HOME;
	}

	@Override
	public void init() {
		// The null check stops repeated init calls from adding a second WebView.
		if (webView == null) {
			// The view goes in at index 0, so it is drawn beneath the layout's other children.
			// TabsTest looks for it at child 0.
			webView = initWebView(this, findViewById(R.id.progress), handler);
			((ViewGroup) findViewById(R.id.webs)).addView(webView, 0);
			webView.loadUrl(getUrl());
		}
	}

	@Override
	public void refresh(Object... param) {
	}
}
