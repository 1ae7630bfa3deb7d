package com.zenletec.tianehu.sharesdk.onekeyshare;

/**
 * Theme choices; the empty private constructor adds nothing beyond the enum default.
 */
public enum OnekeyShareTheme {
	CLASSIC, SKYBLUE;
	private OnekeyShareTheme() {
	}
}
