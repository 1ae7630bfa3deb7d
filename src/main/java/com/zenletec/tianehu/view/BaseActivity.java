/*
 * Abstract base for screens that host a WebView. Each instance registers itself in
 * MainService.allActivity from onCreate to onDestroy, and subclasses supply init, which runs on
 * every resume. initWebView builds and configures the WebView and routes link clicks: phone links
 * open the dialer, login links load in place, and the rest go to the caller's Handler as messages.
 * The back key first walks WebView history and then needs a second press within two seconds to
 * exit.
 */
package com.zenletec.tianehu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenletec.tianehu.R;
import com.zenletec.tianehu.service.MainService;
import com.zenletec.tianehu.util.UIHelper;

import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends Activity {

	/**
	 * Set by the first back press that has no web history and cleared 2000 ms later; it is static,
	 * so one flag serves every subclass.
	 */
	private static Boolean isExit = false;

	// Web Browser
	int FILECHOOSER_RESULTCODE = 1;
	protected ValueCallback mUploadMessage;

	// 显示网页
	private WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Adds this activity to the service's list until onDestroy removes it.
		MainService.allActivity.add(this);
		setContentView(R.layout.ftwebs);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainService.allActivity.remove(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// init runs on every resume, including the first launch and each return from another
		// screen, so subclasses must allow repeated calls.
		init();
	}

	public abstract void init();
	public abstract void refresh(Object... param);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// initWebView must have run before a back press, since webView is read here.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& !webView.canGoBack()) {
			if (isExit == false) {
				isExit = true;
				UIHelper.ToastMessage(this, "再按一次退出程序");
				Timer tExit = new Timer();
				// The reset runs on the Timer's background thread once 2000 ms have passed, and
				// then ends that thread.
				tExit.schedule(new TimerTask() {

					@Override
					public void run() {
						// Runs on the Timer thread; a second back press after this point starts
						// the two-second window again.
						isExit = false;
						tExit.cancel();
					}
				}, 2000);
			} else {
				// The second press within the window finishes this activity and then calls
				// MainService.exit.
				finish();
				MainService.exit(this);

			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	// webView
	@SuppressLint("SetJavaScriptEnabled")
	protected WebView initWebView(final Context context,final View progressView,final Handler handler) {

		// Each call replaces the field, so back-key handling follows the most recently built
		// WebView.
		webView = new WebView(context);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条
		// Cache and history start empty, so canGoBack is false until the user follows a link
		// inside the view.
		webView.clearCache(true);
		webView.clearHistory();

		WebSettings webSet = webView.getSettings();
		// The later setBuiltInZoomControls(false) call overrides this, so the zoom controls end up
		// off.
		webSet.setBuiltInZoomControls(true); // 显示放大缩小按钮

		webSet.setSaveFormData(false);
		// 开启 JavaScript
		webSet.setJavaScriptEnabled(true);
		// 关闭内置缩放
		webSet.setBuiltInZoomControls(false);
        // 此句话就可以自适应拉伸内容和放大缩小，但是此时使用手势不能拉伸内容了。
        webSet.setUseWideViewPort(true);
        //设置默认加载的可视范围是大视野范围
        webSet.setLoadWithOverviewMode(true);

		webView.setWebViewClient(new WebViewClient() {

			// 拦截链接：电话链接拨号，登录链接在当前webview中加载，其他链接交给handler处理
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String tempurl) {
				//解码操作
				String url = URLDecoder.decode(tempurl);
				// Checked in order: "tel:" links open the dialer, links containing "share=share"
				// go to the handler as message 0, "action=login" links load here, and all others
				// go to the handler as message 1.
				if (url.startsWith("tel:")) {
					dialPhoneNumber(url.trim().substring("tel:".length()));
				} else if(url.contains("share=share")){
					// The message carries the decoded URL; the handler passed in decides what to
					// do with it.
					Message msg=handler.obtainMessage(0);
					msg.what=0;
					msg.obj=url;
					msg.sendToTarget();
				}
				else {
					if(url.contains("action=login")){
						view.loadUrl(tempurl);
					}else{

					Message msg=handler.obtainMessage(1);
					msg.what=1;
					msg.obj=url;
					msg.sendToTarget();

					}
				}

				// true stops the WebView from loading the URL itself; login links are loaded here
				// as they came, undecoded.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.getCookie(url);
			}
		});

		// webView网页进度条和标题的设置
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);

				// Every page title received, including those of pages loaded later, is shown as a
				// short toast.
				Toast.makeText(context, "===>" + title,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// The progress view is only hidden here; nothing in this class shows it again on a
				// later page load.
				if (progress == 100) {
					progressView.setVisibility(View.GONE);
				}
			}

		});

		return webView;
	}

	public void dialPhoneNumber(String phoneNumber) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phoneNumber));
		// Without this check, startActivity would throw when no app handles the dial intent; in
		// that case nothing happens.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}
}
