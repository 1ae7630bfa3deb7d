/*
 * Gathers request endpoints as nested classes, each with a HOST address and the names of the query
 * parameters that request takes. Most HOST values are concatenated from SERVICEIP once, when their
 * nested class is first loaded, so changing SERVICEIP afterwards does not reach a HOST already
 * built. GetMenuList and DelUser use their own fixed hosts and do not depend on SERVICEIP.
 */
package com.zenletec.tianehu.constant;

public class UrlMag {
	/**
	 * Not final; each nested HOST reads it only once, at the moment that nested class is
	 * initialized.
	 */
	public static String SERVICEIP = "http://203.0.113.10:8080/phoneweb/";

	public static class Login {
		/**
		 * Login numbers its parameter names from _PARAM0_, while the other classes start at
		 * _PARAM1_.
		 */
		public static final String _PARAM0_ = "emobile";
		public static String HOST = SERVICEIP + "authorCode.do?method=zationCode";
		public static final String _PARAM1_ = "authorCode";
	}

	public static class authorCode {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "authorCode.do?method=saveCode";
	}

	public static class Modify {
		public static final String _PARAM1_ = "emobile";
		public static final String _PARAM2_ = "password";
		public static final String _PARAM3_ = "oldpassword";
		public static String HOST = SERVICEIP + "user_permiss.do?method=udp_password";
	}

	public static final class GetMenuList {
		public static final String _PARAM1_ = "t";
		public static final String _PARAM2_ = "v";
		public static String HOST = "http://push.notify-relay.example:8088/apns_push/l";
	}

	public static final class DelUser {
		/**
		 * Ends in "tel=", so the number is appended directly, e.g. HOST + "123" ends with
		 * "tel=123".
		 */
		public static String HOST = "http://push.notify-relay.example:8080/ps/del_user?tel=";
	}

	public static class BannerURL {
		public static String HOST = SERVICEIP + "hn10010/banner.json";
	}

	public static class UserInfo {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "findcus.do?method=executeH2";
	}

	public static class FlowHistory {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "usedFlow.do?method=findUsedFlowNew";
	}

	public static class PayHistory {
		public static final String _PARAM1_ = "emobile";
		public static final String _PARAM2_ = "yearMonth";
		public static String HOST = SERVICEIP + "pay.do?method=executeH2";
	}

	//预付费查询
	public static class YEQueryYFF {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "realfee.do?method=executeH2Pre";
	}
	//后付费查询
	public static class YEQueryHFF {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "realfee.do?method=executeH2Post";
	}

	public static class BusiBuy {
		public static String HOST = SERVICEIP + "orderRelation.do?method=findOrderRelation";
	}

	public static class ChargeQuery {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "realfee.do?method=executeH2";
	}

	public static class ChargeInfo {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "h2Realfee.do?method=executeH2";
	}

	public static class MealUserBuy {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "findrelation.do?method=executeH2";
	}

	public static class UserPayType {
		public static final String _PARAM1_ = "emobile";
		public static String HOST = SERVICEIP + "realfee.do?method=executeH2New";
	}
}
