/*
 * Handles the send-auth-code reply for MyAccount_NoRegister on its handler. It always closes the
 * loading dialog, then on info 10 reports success and keeps auth_code on the screen; codes 9, 8
 * and anything else give parse, no-data and network messages.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class NoRegisterCodeResultTask implements Runnable {
	final NoRegisterCodeTask task;

	private final Map result;

	NoRegisterCodeResultTask(final NoRegisterCodeTask task, final Map result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		this.task.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
			// auth_code has to be present and non-null in a success reply, since toString is
			// called on it.
			this.task.activity.authCode = this.result.get("auth_code")
					.toString();
		} else if ("9".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.task.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
