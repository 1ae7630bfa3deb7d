/*
 * Receives broadcasts but ignores them; nothing here ever changes the static netFlag.
 */
package com.zenletec.tianehu.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetCheckReceiver extends BroadcastReceiver {

	public static boolean netFlag = false;
	@Override
	public void onReceive(Context context, Intent intent) {
	}
	
}
