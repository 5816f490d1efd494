/*
 * Handles the CheckPasswordTask reply on the MyInfo handler. Code 10 sets MyInfo's register
 * status, clears its sub-status and calls setupStage. Code 231 shows the password check prompt,
 * and 9, 8 and any other code show toasts.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.Toast;

import com.lordavex.nature.R;

import java.util.Map;

final class CheckPasswordResultUpdater implements Runnable {
	final CheckPasswordTask task;
	private final Map map;

	CheckPasswordResultUpdater(CheckPasswordTask task, Map map) {
		this.task = task;
		this.map = map;
	}

	public final void run() {
		// Dismissed before branching, so the dialog never stays up whatever code arrives.
		task.info.loadingDialog.dismiss();
		if ("10".equals(this.map.get("info").toString())) {
			MyInfo.setRegisterStatus(task.info);
			MyInfo.clearSubStatus(task.info);
			task.info.setupStage();
			return;
		}
		if ("231".equals(this.map.get("info").toString())) {
			task.info.checkPromptView.setVisibility(View.VISIBLE);
			task.info.checkPromptView.setText(task.info.getResources().getString(R.string.bba_bonc_psd_check));
			return;
		}
		if ("9".equals(this.map.get("info").toString())) {
			Toast.makeText(task.info, "解析错误", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("8".equals(this.map.get("info").toString())) {
			Toast.makeText(task.info, "没有数据", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(task.info, "网络错误", Toast.LENGTH_SHORT).show();
	}
}
