/*
 * Applies the auth-code reply on the MyInfo handler: code 10 stores auth_code in MyInfo.authCode
 * and opens the auth popup, and any other code shows a toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class LoadAuthCodeResultUpdater implements Runnable {
	final LoadAuthCodeTask task;
	private final Map map;

	LoadAuthCodeResultUpdater(LoadAuthCodeTask task, Map map) {
		this.task = task;
		this.map = map;
	}

	public final void run() {
		task.info.loadingDialog.dismiss();
		if ("10".equals(this.map.get("info").toString())) {
			// On code 10 the reply must carry auth_code, since the value is converted with
			// toString.
			task.info.authCode = this.map.get("auth_code").toString();
			MyInfo.showAuthPopup(task.info);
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
