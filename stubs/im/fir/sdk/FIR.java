/*
 * Stand-in for the entry class of the FIR crash SDK, which no registry serves; the SDK's crash
 * package is the app's own code. init installs the crash handler.
 */
package im.fir.sdk;

import android.content.Context;

import im.fir.sdk.crash.CrashHandler;

import java.util.HashMap;
import java.util.Map;

public class FIR {

	public static final String GENERAL_KEY = "YOUR_GENERAL_KEY";

	private static final Map<String, String> customizeValue = new HashMap<String, String>();

	public static void init(Context context) {
		new CrashHandler(context);
	}

	public static Map<String, String> getCustomizeValue() {
		return customizeValue;
	}
}
