/*
 * Stores and reads string values in one private SharedPreferences file named by
 * ConstData.DB_KEY_APPDB_TABLENAME.
 */
package com.zenletec.tianehu.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenletec.tianehu.constant.ConstData;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

final public class SP {

	/**
	 *	查询共享变量
	 */
	public static final String queryData2SP(Context ctx, String key) {
		SharedPreferences prefs = ctx.getSharedPreferences(ConstData.DB_KEY_APPDB_TABLENAME, Context.MODE_PRIVATE);
		// Returns null when the key was never stored.
		return prefs.getString(key, null);
	}

	/**
	 *	commit共享变量
	 */
	public static final void commitData2SP(Context ctx, Map<String, String> paramsMap) {
		SharedPreferences shareDB = ctx.getSharedPreferences(ConstData.DB_KEY_APPDB_TABLENAME,
				Context.MODE_PRIVATE);
		Editor editor = shareDB.edit();
		Set<Entry<String, String>> set = paramsMap.entrySet();
		Iterator<Entry<String, String>> iter = set.iterator();
		Entry<String, String> mapentry;
		// Each entry overwrites any value already stored under the same key.
		while (iter.hasNext()) {
			mapentry = iter.next();
			editor.putString(mapentry.getKey(), mapentry.getValue());
		}
		// commit writes the whole batch synchronously; an empty map changes nothing.
		editor.commit();
	}
	
	
}
