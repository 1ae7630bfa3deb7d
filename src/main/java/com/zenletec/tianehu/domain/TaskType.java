/*
 * Integer task IDs shared by Task.taskID, the switch in MainService.doTask and Message.what in its
 * handler; only TS_USER_LOGIN has a case in either switch.
 */
package com.zenletec.tianehu.domain;

public class TaskType {
    public static final int TS_USER_LOGIN=1; //用户登录
    public static final int TS_GET_HOME=2;  //首页内容
    public static final int TS_GET_PIC=3;   //获取房源图片
    public static final int TS_GET_ATTR=4;   //获取房源属性
    public static final int TS_GET_ATTR2=5; //获取房源属性(增量更新)
    public static final int TS_GET_HIS=6;  //获取评论
    public static final int TS_GET_VIDEO=7;  // 获取视频   
    public static final int TS_GET_CHART=8;  // 获取分析图表  
    public static final int TS_REG_PUSH=9;  // 注册推送 
}
