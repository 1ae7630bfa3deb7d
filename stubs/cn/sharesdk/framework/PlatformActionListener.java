/*
 * Stand-in for ShareSDK's share result listener, which no registry serves.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> res);
}
