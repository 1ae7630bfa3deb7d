/*
 * Stand-in for the FIR crash SDK's logger, which no registry serves: it writes to android.util.Log.
 */
package im.fir.sdk.utils;

import android.util.Log;

public class Logger {

	private static final String TAG = "FIR";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
