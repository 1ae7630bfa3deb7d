/*
 * Single shared list of opened activities, added and removed by object reference through
 * getInstance().
 */
package com.zenletec.tianehu.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 已打开的标签页面。
 */
public class ActivityMeg {

	private static final ActivityMeg instance = new ActivityMeg();
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	private ActivityMeg() {
	}

	public static ActivityMeg getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		// ArrayList.remove drops only the first matching entry, so an activity added twice stays
		// listed once.
		activities.remove(activity);
	}
}
