/*
 * Starts a repeating task on a java.util.Timer from a plain main method: MyTsk runs first after
 * 1000 ms and then every 3000 ms. Timer's thread is not a daemon, so the program keeps running
 * until the timer is cancelled.
 */
package com.zenletec.tianehu.util;

import java.util.Timer;

public class MyTimer {

	static MyTsk myTsk = new MyTsk();

	// 创建计时器
	static Timer timer = new Timer();

	static int count = 0;

	public static void main(String[] args) {
		// 设置要执行的任务对象；一秒后第一次执行,以后每隔三秒执行一次
		timer.schedule(myTsk, 1000, 3000);
	}
}
