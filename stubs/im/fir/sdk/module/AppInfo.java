/*
 * Stand-in for the FIR crash SDK's app description, which no registry serves.
 */
package im.fir.sdk.module;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

	public static String packageName;
	public static String versionCode;
	public static String versionName;

	public static JSONObject toJson() throws JSONException {
		return new JSONObject().put("package_name", packageName).put("version_code", versionCode)
				.put("version_name", versionName);
	}
}
