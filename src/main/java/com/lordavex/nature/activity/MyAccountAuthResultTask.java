/*
 * Handles the auth-code reply for the MyAccount screen on its handler. It closes the loading
 * dialog, then on info 10 stores auth_code and shows the auth popup; otherwise it shows a parse,
 * no-data or network error.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class MyAccountAuthResultTask implements Runnable {
	final MyAccountAuthTask task;

	private final Map result;

	MyAccountAuthResultTask(final MyAccountAuthTask task, final Map result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		this.task.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString())) {
			// The code is stored on the activity before the popup is shown.
			this.task.activity.authCode = this.result.get("auth_code")
					.toString();
			MyAccount.showAuthPopup(this.task.activity);
		} else if ("9".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.task.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
