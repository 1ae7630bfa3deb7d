/*
 * Guide activity: fills the pager with TestFragmentAdapter's fragments and ties the icon indicator
 * to that pager.
 */
package com.zenletec.tianehu.guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.zenletec.tianehu.R;

/** 首次运行的向导：四个页面和页面提示图标。 */
public class SampleIconsDefault extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TestFragmentAdapter(getSupportFragmentManager()));
		PageIndicator indicator = (PageIndicator) findViewById(R.id.indicator);
		// Runs after setAdapter because the indicator builds its icons from the pager's adapter
		// straight away.
		indicator.setViewPager(pager);
	}
}
