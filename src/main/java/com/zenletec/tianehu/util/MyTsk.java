/*
 * TimerTask that keeps a run counter and prints the new count to standard output on each run.
 */
package com.zenletec.tianehu.util;

import java.util.TimerTask;

// 用于计时的任务(继承java.util.TimerTask)
public class MyTsk extends TimerTask {
	int count = 0;

	public void run() {
		// The counter belongs to this task instance, so each scheduled run prints 1, 2, 3 and so
		// on.
		count++;
		System.out.println(count + "");
	}
}
