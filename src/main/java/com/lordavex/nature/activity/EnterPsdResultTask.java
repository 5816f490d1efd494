/*
 * Handles the password check result on the handler's thread. It first closes the loading dialog,
 * then branches on the info code. "10" opens MyAccount and "231" shows the check prompt text. "9"
 * and "8" each show their own toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class EnterPsdResultTask implements Runnable {
	final EnterPsdTask enterTask;
	private final Map result;

	EnterPsdResultTask(EnterPsdTask task, Map map) {
		enterTask = task;
		result = map;
	}

	@Override
	public final void run() {
		enterTask.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString()))
		{
			enterTask.activity.openActivity(MyAccount.class, null);
		} else 
		if ("231".equals(this.result.get("info").toString())) {
			enterTask.activity.checkPromptView.setText(enterTask.activity.getResources().getString(R.string.bba_bonc_psd_check));
		} else
		if ("9".equals(this.result.get("info").toString()))
		{
			Toast.makeText(enterTask.activity, "解析错误", Toast.LENGTH_SHORT).show();
		}else
		if ("8".equals(this.result.get("info").toString()))
		{
			Toast.makeText(enterTask.activity, "没有数据", Toast.LENGTH_SHORT).show();
		}else
		{
			// Every code not matched above, including unknown ones, is reported as a network
			// error.
			Toast.makeText(enterTask.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
