package com.lordavex.zhl.common;

import android.widget.Toast;

/**
 * Once the account is loaded, or already present, starts NatureService with the user id. The
 * error callbacks only show a toast.
 */
final class SessionAccountCallback implements AccountCallback {

	final SessionInitializer owner;

	SessionAccountCallback(SessionInitializer initializer) {
		this.owner = initializer;
	}

	@Override
	public final void onLoginSuccess() {
		owner.startNatureService();
	}

	@Override
	public final void onParamError() {
		Toast.makeText(owner.context, "参数出错", 0).show();
	}

	@Override
	public final void onNoData() {
		Toast.makeText(owner.context, "数据为空", 0).show();
	}

	@Override
	public final void onNetworkError() {
		Toast.makeText(owner.context, "网络出错", 0).show();
	}

	@Override
	public final void onParseError() {
		Toast.makeText(owner.context, "json解析错误", 0).show();
	}

	@Override
	public final void onAlreadyExists() {
		owner.startNatureService();
	}
}
