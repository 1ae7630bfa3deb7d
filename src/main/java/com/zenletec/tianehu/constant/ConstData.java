/*
 * Holds shared constants: storage keys, a dial prefix and the fixed page addresses grouped in
 * FTURL.
 */
package com.zenletec.tianehu.constant;

public class ConstData {
	//数据库--键
	final public static String DB_KEY_FIRST_LAUNCHE="firstrunapp";
	/**
	 * SP uses this value as the name of its SharedPreferences file.
	 */
	final public static String DB_KEY_APPDB_TABLENAME="apptablename";   //保存WEB的查询key与value
	/**
	 * Not final and starts null, so readers must handle null until something assigns it.
	 */
	public static String URL_PUSH =null;
	/**
	 * Put before a number to form a dial URI, e.g. "tel:" + "123" gives "tel:123".
	 */
	final public static String TEL_PREFIX_DIAL="tel:";  //电话拨打--接口
	public final class FTURL{
		public final static String URL_PAGE1_HOME="http://www.estate-portal.example/wap/index.php?appkey=YOUR_APP_KEY";
		public final static String URL_PAGE2_PROP="http://www.estate-portal.example/wap/index.php?moduleid=2&action=message";
		public final static String URL_PAGE3_RESO="http://www.estate-portal.example/wap/index.php?action=recommend";
		public final static String URL_PAGE4_CUST="http://xiaoqu.qq.com/mobile/barindex.html?bid=76622&_wv=1027&from=wsqjump";
		public final static String URL_PAGE5_ABOU="http://www.estate-portal.example/wap/index.php?moduleid=2"; //关于我们
	}
}
