/*
 * Static helpers that format strings for display: dates, money, usage ratios and service names.
 * Two lookup maps, filled by static initializers, turn a two-digit business code into a name or a
 * unit; both hold the same codes, 01 to 14 without 07. Other methods check password text, delete a
 * file, or empty the app's cache directory. Most of the date and formatting methods expect compact
 * yyyyMM or yyyyMMdd strings and slice them by fixed positions.
 */
package com.zenletec.tianehu.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class LogicHelper {

	// 不做号码校验，任何输入都视为合法
	public static boolean isMobileFormat(String str){
		if(str.length()>11){
			str = str.substring(str.length()-11, str.length());
		}
		return true;
	}
	
	public static boolean isPasswordFormat(String str){
		String checkPsw2="^\\w{6,15}$";  //字母数字下划线，6到15位
		// matches() tests the whole string, so "abc_123" passes but "abc-123" or a 16-character
		// string fails; \w here means ASCII letters, digits and underscore.
		Pattern regexpsw = Pattern.compile(checkPsw2);
		Matcher matcherpsw = regexpsw.matcher(str);
		boolean result = matcherpsw.matches();
		return result;
	}
	/**
	 * 删除旧的文件
	 * @param tpath 文件地址
	 */
	public static boolean deleteOldFile(String tpath){
		try {
			File path = new File(tpath);
			// Only regular files are deleted; a directory or a missing path is left alone and
			// still returns true.
			if(path.isFile()) {
				if(path.exists()){
					path.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// false is returned only when an exception is thrown, such as when tpath is null.
			return false;
		}
		return true;
	}
	/**
	 * 清空缓存文件
	 */
	public static void clear(Context context){
		// Only the direct children of the cache directory are touched, and File.delete removes a
		// directory only if it is already empty.
		File[] childList = context.getCacheDir().listFiles();
		for (File file : childList) {
			file.delete();
		}
	}
	public static String getLastMoth() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
		String str = df.format(new Date());
		String yStr=str.substring(0, 4);
		String mStr=str.substring(4, 6);
		// January rolls back to December of the previous year, so "01" in year Y gives (Y-1) +
		// "12".
		if("01".equals(mStr)){
			int y=Integer.parseInt(yStr);
			y--;
			str=y+"12";
		}else {
			int m=Integer.parseInt(mStr);
			int t=m-1;
			// Pads single-digit months: for month "10", t is 9 and the result ends in "09".
			if(t<10){
				str=yStr+"0"+t;
			}else {
				str=yStr+t;
			}
		}
		return str;
	}
	/**
	 * 当前年月
	 */
	public static String getCurDate(){
		String date = "";
		Calendar cal = Calendar.getInstance(); 
		int year = cal.get(Calendar.YEAR); //获取年 
		// Calendar.MONTH counts from 0, so 1 is added; the result is yyyyMM, e.g. month index 2
		// gives "03".
		int month = cal.get(Calendar.MONTH)+1; //获取月份，0表示1月份 
		if(month<10){
			date = year +"0"+ month;
		}else {
			date = year + "" + month;
		}
		return date;
	}
	public static String formatQueryTime(String str){
		return "";
	}
	
	public static String getShowTime(String dateStr){
		if(TextUtils.isEmpty(dateStr)){
			return "时间格式错误";
		}
		// Expects at least 8 characters in yyyyMMdd form; leading zeros stay, so "…0305" becomes
		// "…03月05日".
		return dateStr.substring(0,4)+"年"+dateStr.substring(4,6)+"月"+dateStr.substring(6,8)+"日";
	}
	
	// 格式化金额
	public static Spanned formatMoney(String money) {
		if (TextUtils.isEmpty(money))
			return Html
			.fromHtml("<font color=\"#2388d0\">金额格式错误</font>");
		String formatStr = null;
		// A leading dot gets a zero, so ".5" is shown as "0.5元"; the text is wrapped in blue font
		// tags and parsed as HTML.
		if(money.trim().startsWith(".")){
			formatStr="0"+money;
		}else{
			formatStr=money;
		}
		String formatMoneyUnit = "<font color=\"#2388d0\">"
				+ formatStr 
				+ "</font>"
				+ "<font color=\"#2388d0\">元</font>";
		return Html.fromHtml(formatMoneyUnit);
	}
	
	//格式化装态的码流格式
	public static Spanned formatFlow(String totalHour,String usedHour){
		if (TextUtils.isEmpty(totalHour)|| TextUtils.isEmpty(usedHour)){
			return Html.fromHtml("<font color=\"#2388d0\">数据错误</font>");
		}
		// Shows used over total, e.g. used "3" and total "10" display as "3/10" in blue.
		return Html.fromHtml("<font color=\"#2388d0\">"
				+ usedHour
				+ "</font><font color=\"#2388d0\">" 
				+ "/"+totalHour + "</font>");
	}
	
	//格式化百分比
	public static String formatBFB(String usedHour,String totalHour){
		if (TextUtils.isEmpty(usedHour)|| TextUtils.isEmpty(totalHour)){
			return "--";
		}
		String baifenbi = null;
		try {
			double used = Double.valueOf(usedHour);
			double total = Double.valueOf(totalHour);
			double result = used / total;
			NumberFormat num = NumberFormat.getPercentInstance();
			// The percent format multiplies by 100 and rounds to whole percent, e.g. 0.256 becomes
			// "26%", keeping at most three integer digits.
			num.setMaximumIntegerDigits(3);
			num.setMaximumFractionDigits(0);
			baifenbi = num.format(result);
			// 0 divided by 0 gives NaN, shown as "0%" instead.
			if (TextUtils.equals("NaN", baifenbi))
				baifenbi = "0%";
		} catch (Exception e) {
			e.printStackTrace();
			// Non-numeric input, e.g. "abc", makes Double.valueOf throw and also yields "0%".
			baifenbi = "0%"; 
		}
		return baifenbi;
	}

	

	public static String getNM(Context context, String busiCodeName){
		// A code missing from naMap, such as "07", falls back to the default name.
		String name = naMap.get(busiCodeName);
		if (TextUtils.isEmpty(busiCodeName) || TextUtils.isEmpty(name)){
			name = "未知业务名";
		}
		return name;
	}


	public static String getDW(Context context,String busiCodeName){
		// Same lookup against dwMap, e.g. "01" gives "MB" and "07" gives "未知单位".
		String danwei = dwMap.get(busiCodeName);
		if (TextUtils.isEmpty(busiCodeName) || TextUtils.isEmpty(danwei)){
			danwei = "未知单位";
		}
		return danwei;
	}


	/**
	 * Unit per business code; kept in step with naMap so that getNM and getDW cover the same
	 * codes.
	 */
	static Map<String, String> dwMap = new HashMap<String, String>();

	static Map<String, String> naMap = new HashMap<String, String>();

	static {
		dwMap.put("01", "MB");
		dwMap.put("02", "分钟");
		dwMap.put("03", "分钟");
		dwMap.put("04", "条");
		dwMap.put("05", "个");
		dwMap.put("06", "个");
		dwMap.put("08", "条");
		dwMap.put("09", "分钟");
		dwMap.put("10", "分钟");
		dwMap.put("11", "分钟");
		dwMap.put("12", "分钟");
		dwMap.put("13", "MB");
		dwMap.put("14", "分钟");
	}

	static {
		naMap.put("01", "上网流量值");
		naMap.put("02", "语音电话");
		naMap.put("03", "3G国内可视电话");
		naMap.put("04", "3G短信");
		naMap.put("05", "3G M值");
		naMap.put("06", "3G T值");
		naMap.put("08", "彩信");
		naMap.put("09", "本地共享时长");
		naMap.put("10", "国内共享时长");
		naMap.put("11", "本地长途");
		naMap.put("12", "本地通话");
		naMap.put("13", "定向流量");
		naMap.put("14", "亲情时长");
	}
	
	
	//获取余额背景字符串
	public static String getYEtit(String time1,String time2){
		// Both arguments must be yyyyMMdd; parseInt drops leading zeros, so month "03" and day
		// "05" print as "3月5日".
		String month1=time1.substring(4,6);
		int m1=Integer.parseInt(month1);
		String day1=time1.substring(6,8);
		int d1=Integer.parseInt(day1);
		String month2=time2.substring(4, 6);
		int m2=Integer.parseInt(month2);
		String day2=time2.substring(6,8);
		int d2=Integer.parseInt(day2);
		StringBuilder sb=new StringBuilder();
		sb.append("话费余额    ").append("（").append(m1).append("月").append(d1).append("日").append("  -  ")
		.append(m2).append("月").append(d2).append("日").append("）");

		return sb.toString();
	}
	
	
}
