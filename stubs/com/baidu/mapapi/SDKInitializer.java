/*
 * Stand-in for the Baidu map SDK's initialiser, which no registry serves: it records that it ran
 * and with which context, and loads no map engine.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static Context initContext;

	public static void initialize(Context context) {
		initContext = context;
	}
}
