/*
 * Filters debug output by a numeric type before sending it to Android's log. A message is written
 * only while isOutInfo is true and its type appears in outInfoType. The int, boolean and long
 * overloads turn the value into a string and go through the same filter.
 */
package com.zenletec.tianehu.util;

import android.util.Log;

public class Logger {

	public static boolean _DEBUG_MODE_ = true;

	/**
	 * Master switch: when false, out returns at once for every type.
	 */
	static boolean isOutInfo = true;

	/**
	 * Message types that get logged; with only 1 listed, out(2, "x") writes nothing.
	 */
	static int[] outInfoType = { 1 };

	public static void out(int infoType, String slog) {
		if (!isOutInfo)
			return;
		for (int i = 0; i < outInfoType.length; i++) {
			if (infoType == outInfoType[i]) {
				// Writes at error level with a fixed tag and a "->" prefix, then returns so a type
				// listed twice is logged only once.
				Log.e("hg", "->" + slog);
				return;
			}
		}

	}

	/**
	 * Example: out(1, 42) logs "->42".
	 */
	public static void out(int infoType, int slog) {
		out(infoType, String.valueOf(slog));
	}

	public static void out(int infoType, boolean slog) {
		out(infoType, String.valueOf(slog));
	}
	public static void out(int infoType, long slog) {
		out(infoType, String.valueOf(slog));
	}

}
