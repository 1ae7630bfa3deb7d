/*
 * Sets up the app process: onCreate starts three third-party SDKs and caches the application
 * Resources, then initData builds the five guide-page drawables and a preloaded WebView and
 * reports back through the caller's Handler. initData depends on onCreate having run first,
 * because getBitmapFromResources decodes from the cached res field.
 */
package com.zenletec.tianehu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.zenletec.tianehu.constant.ConstData;
import com.zenletec.tianehu.util.DBHelper;

import im.fir.sdk.FIR;

public class FTApplication extends Application {
	public static final int LOADATA_SCUESS =0x001;
	private Context appContext;
	public WebView webView;
	/**
	 * Filled by initDrawable in the order of guibgID, so its five slots must match the length of
	 * guibgID or the loop runs past the array.
	 */
	public BitmapDrawable[] guide_bitmapArr = new BitmapDrawable[5];
	int[] guibgID = { R.drawable.guide_p1_bg, R.drawable.guide_p2_bg, R.drawable.guide_p3_bg,
			R.drawable.guide_p4_bg, R.drawable.guide_p5_bg };
	private Resources res = null;

	@Override
	public void onCreate() {
		regPush();
		FIR.init(this);
		super.onCreate();
		SDKInitializer.initialize(this);
		appContext = getApplicationContext();
		res = appContext.getResources();
	}
	//启动极光推送
	private void regPush(){
		JPushInterface.setDebugMode(false); // 关闭推送平台调试
		JPushInterface.init(this);
	}
	public void initData(final Handler handler) {
		// A null or empty stored flag is replaced with "0" before it is passed on.
		String firstrunappFlag =  DBHelper.queryTable(this, ConstData.DB_KEY_FIRST_LAUNCHE);
		if (TextUtils.isEmpty(firstrunappFlag)) {
			firstrunappFlag = "0";
		}
		initDrawable();
		initWebView();
		// Sent only after the drawables and WebView are built, so the handler sees them ready;
		// what holds LOADATA_SCUESS and obj holds the flag string.
		Message msg = handler.obtainMessage();
		msg.what = LOADATA_SCUESS;
		msg.obj = firstrunappFlag;
		msg.sendToTarget();
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = new WebView(appContext);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.clearCache(false);
		webView.clearHistory();
		WebSettings webSet = webView.getSettings();
		webSet.setBuiltInZoomControls(true);
		webSet.setSaveFormData(false);
		webSet.setJavaScriptEnabled(true);
		webSet.setBuiltInZoomControls(false);
		webSet.setUseWideViewPort(true);
		webSet.setLoadWithOverviewMode(true);
		// Loads the same address as ConstData.FTURL.URL_PAGE1_HOME.
		webView.loadUrl("http://www.estate-portal.example/wap/index.php?appkey=YOUR_APP_KEY");
	}
	private void initDrawable() {
		for (int i = 0; i < guibgID.length; i++) {
			guide_bitmapArr[i] = new BitmapDrawable(getResources(), getBitmapFromResources(guibgID[i]));
		}
	}
	public Bitmap getBitmapFromResources(int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}
}
