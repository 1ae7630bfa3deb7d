/*
 * Runs a background thread that takes queued Task objects one at a time, handles each by its ID
 * and posts a Message to a Handler. That Handler passes the result to the matching registered
 * activity's refresh method. Tasks enter through the static newTask, and the static lists, flags
 * and popup are shared across the process. Static helpers also show a network-failure dialog and a
 * centred loading popup, and exit finishes every registered activity.
 */
package com.zenletec.tianehu.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.zenletec.tianehu.R;
import com.zenletec.tianehu.domain.Task;
import com.zenletec.tianehu.domain.TaskType;
import com.zenletec.tianehu.util.EncrypAES;
import com.zenletec.tianehu.view.BaseActivity;

import java.util.ArrayList;

public class MainService extends Service implements Runnable{

	/** 所有已打开的Activity页面。 */
	public static ArrayList<BaseActivity> allActivity =new ArrayList<BaseActivity> ();
	public static boolean serviceState=false;
	public static boolean favchange=false;
	/**
	 * This is the loop condition for run; once onDestroy clears it, the thread leaves after its
	 * current sleep.
	 */
	public boolean isrun;
	/**
	 * A FIFO queue guarded by its own monitor: newTask appends to it and run takes index 0.
	 */
	public static ArrayList<Task> allTask =new ArrayList<Task> ();
	/** 当前登录用户名。 */
	public static String user = "";
	public static String dtokey = "";
	private static PopupWindow mPopupWindow;
	/** 将任务结果交给对应页面刷新。 */
	public Handler hand=new Handler()
	{
		// The Handler is created while the service is constructed, so messages are handled on that
		// thread's looper and not on the polling thread.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try
			{
				switch(msg.what)
				{
				// If no registered activity's class name contains LoginActivity, the lookup
				// returns null and the resulting exception is caught below and only printed.
				case TaskType.TS_USER_LOGIN:
					getActivityByName("LoginActivity").refresh(msg.what,msg.obj);
					break;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	};

	/** 发布任务。 */
	public static void newTask(Task ts)
	{
		// It locks the same monitor as run, so an append never overlaps the loop reading or
		// removing the head.
		synchronized (allTask) {
			allTask.add(ts);
		}
	}

	/** 提示网络连接失败，可跳转到网络设置。 */
	public static void alertNetTimeout(final Context con) {
		// Needs an Activity context for the dialog to show; the negative button has no listener
		// and simply dismisses.
		AlertDialog.Builder ab=new AlertDialog.Builder(con);
		ab.setIcon(R.drawable.warning);
		ab.setTitle("网络连接失败");
		ab.setMessage("网络信号不好，请检查网络");
		ab.setPositiveButton("设置网络",new OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					Intent it=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					con.startActivity(it);
				}
		});
		ab.setNegativeButton("返回",null);
		ab.create().show();
	}
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	public void onCreate() {
		super.onCreate();
		serviceState=true;
		isrun=true;
		// The service itself is the Runnable, so run executes on this new thread rather than on
		// the main thread.
		Thread t=new Thread(this);
		t.start();
	}
	public void onDestroy() {
		// Ends the polling thread; the next Task(Context) starts the service again.
		isrun=false;
		serviceState=false;
		super.onDestroy();
	}

	public void run()
	{
		while(isrun)
		{
			// At most one task is handled per pass, so with the 1024 ms sleep the queue drains at
			// about one task a second; the lock is held through doTask.
			synchronized (allTask) {
				if(allTask.size()>0)
				{
					Task ts=allTask.get(0);
					doTask(ts);
				}
			}
			try{Thread.sleep(1024);}catch(Exception ex){}
		}
	}
	
	
	public void doTask(Task ts)
	{
		Message mess=hand.obtainMessage();
		mess.what=ts.taskID;
		switch(ts.taskID)
		{
		case TaskType.TS_USER_LOGIN:
			try{
				String us=(String) ts.getTaskParam().get("us");
				String ps=(String) ts.getTaskParam().get("ps");
				String enps=EncrypAES.getInstance().Encrytor(ps);
				String strParam=String.format("HOST_URL",us,enps);
			}catch(Exception ex){mess.obj=null;}
			break;
		}
		// This runs for every task ID, including IDs with no case, so an unknown task is still
		// dropped from the queue and its message still sent.
		allTask.remove(ts);
		hand.sendMessage(mess);
	}

	/** 通过TAG在链表中找到活动对象。 */
	public static BaseActivity getActivityByName(String activity)
	{
		BaseActivity wa=null;
		for(BaseActivity w:allActivity)
		{
			// Matches on a substring of the fully qualified class name and returns the first hit
			// in registration order, or null if none matches.
			if(w.getClass().getName().indexOf(activity)>=0)
			{
				wa=w;
				break;
			}
		}
		return wa;
	}

	/** 注销当前登录用户，并结束所有Activity页面。 */
	public static void exit(Context con)
	{
		// Stopping the service runs onDestroy, which ends the polling loop; tasks already queued
		// stay in the static allTask.
		Intent it=new Intent(con,MainService.class);
		con.stopService(it);
		user="" ; //清除用户名
		for(BaseActivity lva :allActivity) {lva.finish();}
	}

	public static void showPop(Activity act,final String str)
	{
		 View myView =act.getLayoutInflater().inflate(R.layout.pop, null);
		 // An alpha of 234 out of 255 leaves the background slightly see-through.
		 myView.getBackground().setAlpha(234);	
		 final ImageView  ds=(ImageView)myView.findViewById(R.id.ds);	
		 TextView dstv=(TextView)myView.findViewById(R.id.dstv);
		 dstv.setText(str);
	     Animation rotate = AnimationUtils.loadAnimation(act, R.anim.rotate);
	     rotate.setDuration(800);
 	        ds.startAnimation(rotate);
	     // A popup still showing from an earlier call is closed before mPopupWindow is replaced.
	     closePop();
	     mPopupWindow = new PopupWindow(myView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     mPopupWindow.setFocusable(true);
	     // Stops the spinner whenever the popup is dismissed, whether by closePop or by the user.
	     mPopupWindow.setOnDismissListener(new OnDismissListener() {	
			@Override
			public void onDismiss() {
				 ds.clearAnimation();
			}
		});
	     mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);	
	 	 // After closePop, the newly built window is not yet showing, so this reaches
	 	 // showAtLocation and centres it on the activity's decor view.
	 	 if (mPopupWindow != null) 
	       {
	            if (mPopupWindow.isShowing()) 
	            {
	                 mPopupWindow.dismiss();
	            }
	            else
	            {
	                 mPopupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
				}
	       }
	}
	public static void closePop()
	{
		if (mPopupWindow!=null&&mPopupWindow.isShowing()) 
			mPopupWindow.dismiss();
	}
}
