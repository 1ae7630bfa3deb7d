/*
 * Hosts five tab pages in a TabHost and switches between them from a bottom RadioGroup of five
 * radio buttons. onCreate inflates the layout, records the activity in the static instance field
 * and in ActivityMeg, builds one Intent per page, wires the radio listeners and then registers the
 * tabs. onDestroy removes the same instance from ActivityMeg. Each radio button maps to a tab
 * through a fixed tag string, so checking a button calls setCurrentTabByTag with the matching tag.
 * The menu, click, key and message handlers add no behaviour of their own.
 */
package com.zenletec.tianehu.view;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.zenletec.tianehu.R;
import com.zenletec.tianehu.util.ActivityMeg;

public class FrameTabAct extends TabActivity implements
		CompoundButton.OnCheckedChangeListener, MenuItem.OnMenuItemClickListener, View.OnClickListener {
	/**
	 * Tag strings tie each radio button to its tab: buildTabSpec registers a tab under the same
	 * string that onCheckedChanged looks up, so both sides must use these constants.
	 */
	private final String TAG1NAME = "tag1";
	private final String TAG2NAME = "tag2";
	private final String TAG3NAME = "tag3";
	private final String TAG4NAME = "tag4";
	private final String TAG5NAME = "tag5";
	private TabHost mHost;
	private Intent tag1Intent;
	private Intent tag2Intent;
	private Intent tag3Intent;
	private Intent tag4Intent;
	private Intent tag5Intent;
	public RadioGroup main_radio;
	public static int flag = 0;
	/**
	 * Static reference to the most recently created instance, set in onCreate and handed to
	 * ActivityMeg; a second creation overwrites it.
	 */
	public static FrameTabAct instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since the framework rejects window features requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frame_maintabs);
		instance = this;
		main_radio = (RadioGroup) findViewById(R.id.main_radio);
		ActivityMeg.getInstance().addActivity(instance);
		tag1Intent = new Intent(this, FT_Page1_Home.class);
		tag2Intent = new Intent(this, FT_Page2_Prop.class);
		tag3Intent = new Intent(this, FT_Page3_Reso.class);
		tag4Intent = new Intent(this, FT_Page4_Cust.class);
		tag5Intent = new Intent(this, FT_Page5_Abou.class);
		// setupIntent assigns mHost, which onCheckedChanged relies on to switch tabs, so the tabs
		// exist before the user can check any button.
		initRadios();
		setupIntent();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {

		default:
			break;
		}
		return false;
	}

	/**
	 * Registers this activity as the check listener on all five buttons; the ids must exist in
	 * frame_maintabs or the cast target is null.
	 */
	private void initRadios() {
		((RadioButton) findViewById(R.id.radio_button1))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.radio_button2))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.radio_button3))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.radio_button4))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.radio_button5))
				.setOnCheckedChangeListener(this);
	}

	// 设置页捆绑
	private void setupIntent() {
		// The TabHost comes from TabActivity's layout; tabs are added in order, so tag1 is the
		// first added and is shown initially.
		this.mHost = getTabHost();
		mHost.addTab(buildTabSpec(TAG1NAME, R.string._tag1_name,
				R.drawable.fr_icon_tag1, tag1Intent));
		mHost.addTab(buildTabSpec(TAG2NAME, R.string._tag2_name,
				R.drawable.fr_icon_tag2, tag2Intent));
		mHost.addTab(buildTabSpec(TAG3NAME, R.string._tag3_name,
				R.drawable.fr_icon_tag3, tag3Intent));
		mHost.addTab(buildTabSpec(TAG4NAME, R.string._tag4_name,
				R.drawable.fr_icon_tag4, tag4Intent));
		mHost.addTab(buildTabSpec(TAG5NAME, R.string._tag5_name,
				R.drawable.fr_icon_tag5, tag5Intent));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts; a RadioGroup also reports the button being unchecked
		// with isChecked false, and ignoring it keeps the tab from switching twice.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.radio_button1:
				this.mHost.setCurrentTabByTag(TAG1NAME);
				break;
			case R.id.radio_button2:
				this.mHost.setCurrentTabByTag(TAG2NAME);
				break;
			case R.id.radio_button3:
				this.mHost.setCurrentTabByTag(TAG3NAME);
				break;
			case R.id.radio_button4:
				this.mHost.setCurrentTabByTag(TAG4NAME);
				break;
			case R.id.radio_button5:
				this.mHost.setCurrentTabByTag(TAG5NAME);
				break;
			default:
				break;
			}
		}
	}

	// 注册页面
	private TabHost.TabSpec buildTabSpec(String tag, int titleResId,
			int iconResId, Intent content) {
		// The indicator pairs the string-resource title with the drawable icon, and setContent
		// with an Intent makes each tab run its page as an embedded activity.
		return this.mHost.newTabSpec(tag)
				.setIndicator(getString(titleResId),
						getResources().getDrawable(iconResId))
				.setContent(content);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Removes the instance registered in onCreate; because instance is static, this is
		// whichever object was created last.
		ActivityMeg.getInstance().removeActivity(instance);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

}
