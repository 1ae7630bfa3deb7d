/*
 * Carries one unit of work for MainService: a TaskType ID and a parameter map that doTask reads.
 * Its context-taking constructor only starts the service and sets neither field.
 */
package com.zenletec.tianehu.domain;

import android.content.Context;
import android.content.Intent;

import com.zenletec.tianehu.service.MainService;

import java.util.HashMap;

public class Task {
	public int taskID; //任务编号
	public HashMap<Object, Object> taskParam;  //任务参数	
	/** 启动服务 */
	public Task(Context context)
	{
		// The service is started only while serviceState is false, so repeated calls before
		// onCreate runs may each request a start.
		if(!MainService.serviceState)
		{
			Intent it=new Intent(context, MainService.class);
			context.startService(it);
		}
	}
	/** 创建任务 */
	public Task(int tid,HashMap<Object, Object> tm)
	{
		taskID=tid;
		taskParam=tm;		
	}	
	public int getTaskID() {
		return taskID;
	}
	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}
	public HashMap<Object, Object> getTaskParam() {
		return taskParam;
	}
	public void setTaskParam(HashMap<Object, Object> taskParam) {
		this.taskParam = taskParam;
	}
}
