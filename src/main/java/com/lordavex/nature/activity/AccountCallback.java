/*
 * Turns the failure callbacks of an account load, started from a LoginResultTask, into short
 * toasts, and does nothing on success or when the account already exists.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

/**
 * Loads the account right after login, so the session holds it. MyRecommend, which opens next,
 * does its own work, so success and an already present account need nothing here. The error
 * callbacks only show a toast.
 */
final class AccountCallback implements com.lordavex.zhl.common.AccountCallback {

	final LoginResultTask owner;

	AccountCallback(LoginResultTask task) {
		this.owner = task;
	}

	@Override
	public final void onLoginSuccess() {

	}

	@Override
	public final void onParamError() {
		// The toast context is reached through owner.owner.owner, two objects up from the
		// LoginResultTask.
		Toast.makeText(owner.owner.owner, "参数出错", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onNoData() {
		Toast.makeText(owner.owner.owner, "数据为空", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onNetworkError() {
		Toast.makeText(owner.owner.owner, "网络出错", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onParseError() {
		Toast.makeText(owner.owner.owner, "json解析错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onAlreadyExists() {

	}
}
