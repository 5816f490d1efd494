/*
 * Seeds the shared AppState session when an activity starts. It takes cell, password, token and
 * userName from the launching intent and falls back to the device line number when no cell is
 * given. It then records the window size and asks AccountLoader to load the account with a
 * callback that can later call startNatureService. The context must be an Activity.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.service.NatureService;

/**
 * 初始化会话
 * 
 */
public final class SessionInitializer {
	Context context;
	AppState session;
	private AccountLoader accountLoader;
	
	public SessionInitializer(Context context) {
		this.context = context;
		session = AppState.getInstance();
		accountLoader = new AccountLoader(this.context);
		
		/*从传递的参数获取手机号*/
    	String cell = "", password = "", token = "", userName = "";
    	// With no extras, getExtras returns null and the first read throws. The catch leaves the
    	// fields not yet read at their empty defaults, and an absent key yields null instead.
    	try {
	    	Intent intent = ((Activity)context).getIntent();
			Bundle extras = intent.getExtras();
			cell = extras.getString("cell");
			password = extras.getString("password");
			token = extras.getString("token");
			userName = extras.getString("userName");
    	} catch (Exception e) {}
		
		System.out.println("cell = " + cell);
		
		/*如果没传递手机号，则使用手机的*/
		if (cell == null || cell.equals("")) {
			TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	    	// getLine1Number may return null or an empty string. Null becomes empty, so the toast
	    	// and the session never hold null here.
	    	cell = telMgr.getLine1Number();
	    	if (cell == null) {
	    		cell = "";
	    	}
	    	Toast.makeText(this.context, "获得您的手机号码为" + cell, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.context, "欢迎" + cell, Toast.LENGTH_LONG).show();
		}
		
		session.setUserPhone(cell);
		session.setUserPass(password);
		session.setUserSecret(token);
		session.setUserNo(userName);

		/*获取窗口大小*/
		session.setWindowWidth(((Activity)this.context).getWindowManager().getDefaultDisplay().getWidth());
		session.setWindowHeight(((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight());
		System.out.println("已经设置号码");

		/*加载用户信息*/
		accountLoader.loadAccount(new SessionAccountCallback(this));
	}
	
	/*启动服务并传递用户id*/
	void startNatureService() {
		// The id is read at call time from session.getUserInfo(), so it reflects whatever account
		// info the session holds then.
		Intent intent = new Intent(context, NatureService.class);
		System.out.println("userId put = " + session.getUserInfo().getUserId());
		intent.putExtra("userID", session.getUserInfo().getUserId());
		context.startService(intent);
	}
}
