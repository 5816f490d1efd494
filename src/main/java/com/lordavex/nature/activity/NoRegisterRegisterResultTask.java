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
			appParams.setUserName(this.task.activity.stepExtras
					.getString("account_name"));
			appParams.setToken(AppState.getInstance().getUserPhone());
			appParams.setImei(this.task.activity.stepExtras
					.getString("account_name"));
			appParams.setVersionId(this.task.activity.stepExtras
					.getString("email"));
			appParams.setWidth(this.task.activity.stepExtras
					.getString("bankName"));
			appParams.setHeight(this.task.activity.stepExtras
					.getString("bank_account"));
			appParams.setImsi(this.task.activity.stepExtras
					.getString("account_pid"));
			appParams.setChannel(this.task.activity.stepExtras
					.getString("alipay_account"));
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
