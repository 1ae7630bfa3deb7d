/*
 * Shows the given text as a short toast in the given context.
 */
package com.zenletec.tianehu.util;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {

	/** 显示短提示。 */
	public static void ToastMessage(Context cont, String msg) {
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}
}
