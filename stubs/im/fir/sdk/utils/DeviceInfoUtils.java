/*
 * Stand-in for the FIR crash SDK's device description, which no registry serves.
 */
package im.fir.sdk.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {

	public static JSONObject getDeviceInfo(Context context) throws JSONException {
		return new JSONObject().put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER)
				.put("os_version", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT);
	}
}
