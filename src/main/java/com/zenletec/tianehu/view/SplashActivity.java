/*
 * Shows a splash screen for at least three seconds while FTApplication loads data, then opens
 * either a guide screen or the main tabs. onCreate records the start time and hands mHandler to
 * app.initData. When the LOADATA_SCUESS message arrives, its obj string is stored as the first-run
 * flag, and the switch to the next screen is delayed by whatever remains of SHOW_TIME_MIN. JPush
 * is told of each pause and resume.
 */
package com.zenletec.tianehu.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.zenletec.tianehu.FTApplication;
import com.zenletec.tianehu.R;
import com.zenletec.tianehu.guide.SampleIconsDefault;

public class SplashActivity extends Activity {
	private static final int SHOW_TIME_MIN = 3000;
	/**
	 * Defaults to "1", so the main tabs open unless the load message reports "0".
	 */
	private String FIRSTRUN_FLAG = "1";
	private long mStartTime;
	private FTApplication app;

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(getApplicationContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	//无标题
		setContentView(R.layout.splash);	//加载界面
		mStartTime = System.currentTimeMillis();
		app = (FTApplication) getApplication();
		app.initData(mHandler); //加载数据，并将handler传入，用于答复
	}

	private Handler mHandler = new Handler() {  //接收初始化数据完成的通知
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case FTApplication.LOADATA_SCUESS:
				FIRSTRUN_FLAG = (String) msg.obj; // 是否首次运行/更新
				long loadingTime = System.currentTimeMillis() - mStartTime; // 用于判断加载页停留时间是否过短
				// Example: if loading finished after 1200 ms, the next screen is posted 1800 ms
				// later; at 3000 ms or more it is posted at once.
				if (loadingTime < SHOW_TIME_MIN) {
					mHandler.postDelayed(goToMainActivity, SHOW_TIME_MIN
							- loadingTime);
				} else {
					mHandler.post(goToMainActivity);
				}
				break;
			}
		}
	};

	/**
	 * 跳转到相应页面
	 */
	private Runnable goToMainActivity = new Runnable() {
		public void run() {
			if (TextUtils.equals(FIRSTRUN_FLAG, "0")) { // flag=0,首次运行/更新过。加载首次进入加载页
				startActivity(new Intent(SplashActivity.this,
						SampleIconsDefault.class));
			} else { // flag=1,直接进入主界面
				startActivity(new Intent(SplashActivity.this,
						FrameTabAct.class));
			}
			// Finishing removes the splash from the back stack, so Back from the next screen does
			// not return here.
			SplashActivity.this.finish();
		}
	};
}
