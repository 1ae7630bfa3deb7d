/*
 * Stand-in for the JPush push SDK, which no registry serves: it keeps what the app tells it
 * (debug mode, initialised, resumed or paused) and reaches no push server.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static boolean debugMode;
	public static Context initContext;
	public static boolean resumed;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		initContext = context;
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}
