/*
 * Callback contract that receives one map per Platform, each holding string-keyed share values.
 */
package com.zenletec.tianehu.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {
	void doShare(HashMap<Platform, HashMap<String, Object>> shareData);
}
