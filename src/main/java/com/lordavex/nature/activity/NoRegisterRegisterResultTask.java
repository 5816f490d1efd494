/*
 * Handles the reply to submitting the registration details. On info 10 it copies the submitted
 * fields from the screen's stepExtras into the shared user info held by AppState, marks the user
 * as logged in and moves to MyInfo. Other codes show a message, with 205 meaning the account is
 * already registered.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AppParams;

import java.util.Map;

final class NoRegisterRegisterResultTask implements Runnable {
	final NoRegisterRegisterTask task;

	private final Map result;

	NoRegisterRegisterResultTask(final NoRegisterRegisterTask task,
			final Map result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		this.task.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString())) {
			AppParams appParams = AppState.getInstance().getUserInfo();
			// Both the user name and the account name are filled from the account_name extra, and
			// the phone number comes from AppState rather than from the form.
			appParams.setUserName(this.task.activity.stepExtras
					.getString("account_name"));
			appParams.setPhoneNo(AppState.getInstance().getUserPhone());
			appParams.setAccountName(this.task.activity.stepExtras
					.getString("account_name"));
			appParams.setEmail(this.task.activity.stepExtras
					.getString("email"));
			appParams.setBankName(this.task.activity.stepExtras
					.getString("bankName"));
			appParams.setBankAccount(this.task.activity.stepExtras
					.getString("bank_account"));
			appParams.setIdNumber(this.task.activity.stepExtras
					.getString("account_pid"));
			appParams.setTaobaoNo(this.task.activity.stepExtras
					.getString("alipay_account"));
			// The logged-in flag is set only after every field is copied, and then MyInfo is
			// opened through openActivityClearTop.
			appParams.setLoggedIn(true);
			this.task.activity.openActivityClearTop(MyInfo.class, null);
		} else if ("205".equals(this.result.get("info").toString())) {
			this.task.activity.loadingDialog.dismiss();
			Toast.makeText(this.task.activity, "您已经注册过啦！", Toast.LENGTH_SHORT).show();
		} else if ("9".equals(this.result.get("info").toString())) {
			this.task.activity.loadingDialog.dismiss();
			Toast.makeText(this.task.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			this.task.activity.loadingDialog.dismiss();
			Toast.makeText(this.task.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.task.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
