/*
 * Declares two theme choices, CLASSIC and SKYBLUE.
 */
package com.zenletec.tianehu.sharesdk.onekeyshare;

/**
 * Theme choices.
 */
public enum OnekeyShareTheme {
	CLASSIC, SKYBLUE;
}
