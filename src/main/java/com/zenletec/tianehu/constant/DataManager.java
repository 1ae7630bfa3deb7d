/*
 * Keeps login and user fields in one process-wide instance, created lazily through a holder class.
 * The fields are plain strings with no synchronisation. Only getMobile falls back to storage: it
 * reads DBHelper under a fixed key when the cached number is null or empty.
 */
package com.zenletec.tianehu.constant;

import android.content.Context;
import android.text.TextUtils;

import com.zenletec.tianehu.util.DBHelper;

/**
 * 工具类-BEAN
 */
public class DataManager {
	private String test1;
	private String login;
	private String usercontrol;
	private String rememberflag;
	private String autologinflag;
	private String mobile;
	private String psw;
	private String userInfoJsonstr;
	private DataManager() {
	}
	public static DataManager getInstance() {
		return DataManagerHolder.instance;
	}
	/**
	 * The holder class is initialized only when getInstance first touches it, so the instance is
	 * built once and only on demand.
	 */
	private static final class DataManagerHolder {
		private static final DataManager instance = new DataManager();
	}
	public String getTest1() {
		return test1;
	}
	public void setTest1(String test1) {
		this.test1 = test1;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getUsercontrol() {
		return usercontrol;
	}
	public void setUsercontrol(String usercontrol) {
		this.usercontrol = usercontrol;
	}
	public String getRememberflag() {
		return rememberflag;
	}
	public void setRememberflag(String rememberflag) {
		this.rememberflag = rememberflag;
	}
	public String getAutologinflag() {
		return autologinflag;
	}
	public void setAutologinflag(String autologinflag) {
		this.autologinflag = autologinflag;
	}
	/**
	 * A null or empty result from storage leaves the field empty, so the next call queries storage
	 * again.
	 */
	public String getMobile(Context mContext) {
		if (TextUtils.isEmpty(mobile)) {
			mobile = DBHelper.queryTable(mContext, "_KEY_USER_NUMBER");
		}
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPsw() {
		return psw;
	}
	public void setPsw(String psw) {
		this.psw = psw;
	}
	public String getUserInfoJsonstr() {
		return userInfoJsonstr;
	}
	public void setUserInfoJsonstr(String userInfoJsonstr) {
		this.userInfoJsonstr = userInfoJsonstr;
	}
}
