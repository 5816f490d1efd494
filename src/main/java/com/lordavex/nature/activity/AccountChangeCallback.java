package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AccountCallback;

import java.util.Map;

/**
 * Once the account is loaded, or already present, submits the changed account details. The
 * error callbacks only show a toast.
 */
final class AccountChangeCallback implements AccountCallback {

	final MyInfo owner;
	private final Map map;

	AccountChangeCallback(MyInfo info, Map map) {
		this.owner = info;
		this.map = map;
	}

	@Override
	public final void onLoginSuccess() {
		MyInfo.submitAccount(owner, map);
	}

	@Override
	public final void onParamError() {
		Toast.makeText(owner, "参数出错", 0).show();
	}

	@Override
	public final void onNoData() {
		Toast.makeText(owner, "数据为空", 0).show();
	}

	@Override
	public final void onNetworkError() {
		Toast.makeText(owner, "网络出错", 0).show();
	}

	@Override
	public final void onParseError() {
		Toast.makeText(owner, "json解析错误", 0).show();
	}

	@Override
	public final void onAlreadyExists() {
		MyInfo.submitAccount(owner, map);
	}
}
