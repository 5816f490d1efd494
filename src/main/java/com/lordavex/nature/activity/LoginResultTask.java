/*
 * Finishes a login attempt on the UI thread with the map that LoginTask got from PersonApi.login.
 * On info "10" it stops a running notification service, marks AppState logged in and active, and
 * stores the trimmed phone in AppState and in the "sp_time_record" preferences. It then starts
 * account loading and opens MyRecommend with the phone and the returned user name. Any other code
 * only shows a toast.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lordavex.nature.service.NotifyNewService;
import com.lordavex.zhl.common.AccountLoader;

import java.util.Map;

final class LoginResultTask implements Runnable {

	private final Map result;

	final LoginTask owner;

	LoginResultTask(LoginTask loginTask, Map map) {
		super();
		this.owner = loginTask;
		result = map;
	}

	@Override
	public final void run() {
		owner.owner.loadingDialog.dismiss();
		if ("10".equals(result.get("info").toString())) {
			// The service is stopped only when NotifyNewService.getTimer() is non-null. The intent
			// uses the same action string that ExitConfirmListener starts the service with.
			if (NotifyNewService.getTimer() != null) {
				Intent intent = new Intent("startBBANotificationService");
				owner.owner.stopService(intent);
			}
			Toast.makeText(owner.owner, "登录成功", Toast.LENGTH_SHORT)
					.show();

			// 用户信息保存
			AppState.getInstance().setLoggedIn(true);
			Intent intent = new Intent(owner.owner, MyRecommend.class);
			Bundle bundle = new Bundle();
			bundle.putString("cell", owner.owner.phoneInput.getText().toString()
					.trim());
			// Password and token are sent as empty strings and flag as "0"; only cell and userName
			// carry login data.
			bundle.putString("password", "");
			bundle.putString("token", "");
			bundle.putString("userName", result.get("user_name")
					.toString());
			bundle.putString("flag", "0");
			intent.putExtras(bundle);
			AppState.getInstance().setUserPhone(owner.owner.phoneInput
					.getText().toString().trim());
			// 新消息提醒服务在新进程中也要查询这个号码
			owner.owner.getSharedPreferences("sp_time_record", Context.MODE_PRIVATE).edit()
					.putString("user_phone", AppState.getInstance().getUserPhone()).commit();
			AppState.getInstance().setUserNo(result.get("user_name")
					.toString());

			AppState.getInstance().sessionActive = true;

			AccountLoader loader = new AccountLoader(owner.owner);
			loader.loadAccount(new AccountCallback(this));

			owner.owner.startActivity(intent);
			owner.owner.finish();
		} else if ("10000".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "不是北京联通号码！",
					Toast.LENGTH_SHORT).show();
		} else if ("9".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "json解析错误", Toast.LENGTH_SHORT)
					.show();
		} else if ("8".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "没有数据", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(owner.owner, "网络错误", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
