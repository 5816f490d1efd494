/*
 * Applies the reply of SendCodeTask2 to its activity. Info "10" stores the returned auth_code and
 * enables the done button, and every other code only shows a toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class SendCodeResultTask2 implements Runnable {
	final SendCodeTask2 sendTask;
	private final Map result;

	SendCodeResultTask2(SendCodeTask2 sendTask, Map result) {
		this.sendTask = sendTask;
		this.result = result;
	}

	@Override
	public final void run() {
		// The dialog closes first, on every outcome.
		sendTask.activity.loadingDialog.dismiss();
		// info must be present, or toString throws after the dialog has already closed.
		if ("10".equals(this.result.get("info").toString())) {
			Toast.makeText(sendTask.activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
			// auth_code must be non-null when info is "10".
			sendTask.activity.checkNumber = this.result.get("auth_code").toString();
			sendTask.activity.doneButton.setEnabled(true);
		} else if ("9".equals(this.result.get("info").toString())) {
			Toast.makeText(sendTask.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			Toast.makeText(sendTask.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(sendTask.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
