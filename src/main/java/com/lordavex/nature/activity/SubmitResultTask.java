/*
 * Closes the submitting screen on info "10" after dismissing the loading dialog. Codes "9", "8"
 * and any other value show parse-error, no-data or network-error toasts and leave the screen open.
 * It reaches the activity through SubmitTask2's activity field.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class SubmitResultTask implements Runnable {
	final SubmitTask2 submitTask;
	private final Map result;

	SubmitResultTask(SubmitTask2 submitTask, Map result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		submitTask.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString())) {
			submitTask.activity.finish();
		} else if ("9".equals(this.result.get("info").toString())) {
			Toast.makeText(submitTask.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			Toast.makeText(submitTask.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(submitTask.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
