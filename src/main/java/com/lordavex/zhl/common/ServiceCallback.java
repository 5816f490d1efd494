/*
 * AccountCallback used during login from a BaseActivity. On success it starts NatureService with
 * the user id, then executes the pending CallbackTask. Each failure sends message 2 to the given
 * handler, with a text under "WRONGINFO" for the screen to show. An already existing account skips
 * the service start and only runs the task.
 */
package com.lordavex.zhl.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lordavex.nature.service.NatureService;

/**
 * 服务回调
 * 
 */
final class ServiceCallback implements AccountCallback {
	/** 当前活动 */
	final BaseActivity owner;
	
	/** 任务 */
	private final CallbackTask task;
	
	/** 活动 */
	private final BaseActivity activity;
	
	/** 处理器 */
	private final Handler handler;

	/**
	 * 构造函数
	 * @param owner 当前活动
	 * @param activity 活动
	 * @param task 任务
	 * @param handler 处理器
	 */
	ServiceCallback(BaseActivity owner, BaseActivity activity,
			CallbackTask task, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.task = task;
		this.handler = handler;
	}

	/**
	 * 登录成功回调
	 */
	@Override
	public final void onLoginSuccess() {
		System.out.println("成功");
		System.out.println("Logo userId = " + BaseActivity.dataHelper.getUserInfo().getUserId());
	    
		// The intent is built against activity but started through owner. The "userID" extra comes
		// from the shared dataHelper's user info at this moment.
		Intent intent = new Intent(activity, NatureService.class);
		System.out.println("userId put = " + BaseActivity.dataHelper.getUserInfo().getUserId());
		intent.putExtra("userID", BaseActivity.dataHelper.getUserInfo().getUserId());
		// The service starts before the task executes. An AsyncTask runs only once, so each
		// ServiceCallback needs its own fresh CallbackTask.
		owner.startService(intent);
		
	    /*执行任务*/ 
	    task.execute((Object[]) null);
	}

	/**
	 * 参数解析出错回调
	 */
	@Override
	public final void onParamError() {
		System.out.println("参数出错");
		
		/*传递提示消息，更新界面*/
		Message msg = new Message(); 
		// All four failure callbacks use what 2 and differ only in the WRONGINFO text, so the
		// handler must read that key to tell them apart.
		msg.what = 2; 
		// getData creates the Bundle on demand for a new Message, so putString works without
		// setData.
		msg.getData().putString("WRONGINFO", "参数出错");
		handler.sendMessage(msg);
	}

	/**
	 * 没数据回调
	 */
	@Override
	public final void onNoData() {
		System.out.println("没有数据");
		
		/*传递提示消息，更新界面*/
		Message msg = new Message(); 
		msg.what = 2; 
		msg.getData().putString("WRONGINFO", "没有数据");
		handler.sendMessage(msg);
	}

	/**
	 * 网络错误回调
	 */
	@Override
	public final void onNetworkError() {
		System.out.println("网络错误");
		
		/*传递提示消息，更新界面*/
		Message msg = new Message(); 
		msg.what = 2; 
		msg.getData().putString("WRONGINFO", "网络错误");
		handler.sendMessage(msg);
	}

	/**
	 * 解析错误回调
	 */
	@Override
	public final void onParseError() {
		System.out.println("解析出错");
		
		/*传递提示消息，更新界面*/
		Message msg = new Message(); 
		msg.what = 2; 
		msg.getData().putString("WRONGINFO", "解析出错");
		handler.sendMessage(msg);
	}

	/**
	 * 已经存在回调
	 */
	@Override
	public final void onAlreadyExists() {
		System.out.println("已经存在");
		
		// 执行任务
	     task.execute((Object[]) null);
	}
}
