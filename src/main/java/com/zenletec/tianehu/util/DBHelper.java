/*
 * Stores and reads string values in one private SharedPreferences file. The nested class collects
 * the key names callers pass in, such as stored login number, password and option flags. Any key
 * written with commitTable can be read back with queryTable from any Context of the same app.
 */
package com.zenletec.tianehu.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DBHelper {

	/**
	 * Name of the SharedPreferences file, so changing it makes all previously saved values
	 * unreadable.
	 */
	private static final String _TABLE_			= "_com_haigang_hebkf_";
	
	
	/**
	 * Key names used with queryTable and commitTable; the value stored under each is always a
	 * string.
	 */
	public final static class _Key_Value{

		public static final String LOGIN						= "LOGIN___";
		
		public static final String _KEY_USER_PSW					= "_KEY_USER_PSW";
		public static final String _KEY_USER_NUMBER					= "_KEY_USER_NUMBER";
		public static final String _KEY_USER_REMPSW_FLAG			= "_KEY_USER_REMPSW_FLAG";
		public static final String _KEY_USER_AUTOLOGIN_FLAG			= "_KEY_USER_AUTOLOGIN_FLAG";
		public static final String _KEY_USER_PUSH_FLAG				= "_KEY_USER_PUSH_FLAG";
		public static final String _KEY_USER_CONTROL				= "_KEY_USER_CONTROL";

	}
	
	
	
	public static String queryTable(Context context,String key){
		// Both methods read and write this same file.
		SharedPreferences shareDB = context.getSharedPreferences(_TABLE_, Context.MODE_PRIVATE);
		
		// Returns null, not an empty string, for a key that has never been written.
		return shareDB.getString(key, null);
	}
	
	public static void commitTable(Context context,String key,String content){
		SharedPreferences shareDB = context.getSharedPreferences(_TABLE_, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shareDB.edit();
		editor.putString(key, content);
		// commit writes to disk on the calling thread before returning, so a queryTable call right
		// after sees the new value; its boolean result is not checked.
		editor.commit();
	}
}
