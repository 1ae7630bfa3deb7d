/*
 * Stand-in for ShareSDK, the social share service, which no registry serves: it gives a Platform
 * of the asked name that reaches no network.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
