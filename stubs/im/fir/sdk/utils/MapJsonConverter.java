/*
 * Stand-in for the FIR crash SDK's map converter, which no registry serves.
 */
package im.fir.sdk.utils;

import java.util.Map;

import org.json.JSONObject;

public class MapJsonConverter {

	public static JSONObject convert(Map map) {
		return new JSONObject(map);
	}
}
