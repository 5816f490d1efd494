/*
 * Shuts the app down when its dialog button is clicked. It records the exit time in the private
 * "sp_time_record" preferences, starts the notification timer service by its action name, and
 * clears the session held in AppState. It then finishes the activity and ends the process.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	ExitConfirmListener(LoginActivity loginActivity) {
		super();
		owner = loginActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppState.getInstance().setExited(false);
		
		// 获得当前退出程序时候的时间
		long now = System.currentTimeMillis();
		// 保存现在的时间
		SharedPreferences sp = owner.getSharedPreferences(
				"sp_time_record", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong("exit_time", now);
		// commit() writes to disk before returning, so the time is stored before System.exit below
		// ends the process.
		edit.commit();
		// 开启定时器服务
		Intent intent2 = new Intent(
				"startBBANotificationService");
		intent2.putExtra("reboot", 0);
		owner.startService(intent2);
		System.out.println("启动了 定时器 服务  ！！！");
		
		// 清除session
		AppState.getInstance().setUserInfo(null);
		AppState.getInstance().setMsgCount(0);
		AppState.getInstance().sessionActive = false;
		
		owner.finish();
		// System.exit(0) ends the whole process right after finish(). Any in-memory static state
		// is discarded with it.
		System.exit(0);
	}
	
	final LoginActivity owner;
}
