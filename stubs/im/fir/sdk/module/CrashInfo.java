/*
 * Stand-in for the FIR crash SDK's crash description, which no registry serves.
 */
package im.fir.sdk.module;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashInfo {

	public static String message;
	public static String stackTrace;
	public static String hash;

	public static JSONObject toJson() throws JSONException {
		return new JSONObject().put("message", message).put("stack_trace", stackTrace).put("hash", hash);
	}
}
