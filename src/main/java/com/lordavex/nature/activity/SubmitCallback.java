package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AccountCallback;

/**
 * Once the account is loaded, or already present, submits the rows. The error callbacks only
 * show a toast.
 */
final class SubmitCallback implements AccountCallback {

	final GoodsThreeG owner;

	SubmitCallback(GoodsThreeG activity) {
		this.owner = activity;
	}

	@Override
	public final void onLoginSuccess() {
		GoodsThreeG.submit(owner);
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
		GoodsThreeG.submit(owner);
	}
}
