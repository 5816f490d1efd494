package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AccountCallback;

import java.util.Map;

/**
 * Once the account is loaded, or already present, submits the registration. The error callbacks
 * only show a toast.
 */
final class NoRegisterSubmitCallback implements AccountCallback {

	final MyAccount_NoRegister owner;
	private final Map map;

	NoRegisterSubmitCallback(MyAccount_NoRegister register, Map map) {
		this.owner = register;
		this.map = map;
	}

	@Override
	public final void onLoginSuccess() {
		MyAccount_NoRegister.submitRegister(owner, map);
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
		MyAccount_NoRegister.submitRegister(owner, map);
	}
}
