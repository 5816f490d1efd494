package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AccountCallback;

/**
 * Once the account is loaded, or already present, sends the recommendations if the rows pass
 * checkParameter. The error callbacks only show a toast.
 */
final class MyGoodsSendCallback implements AccountCallback {

	final MyGoods owner;

	MyGoodsSendCallback(MyGoods goods) {
		this.owner = goods;
	}

	@Override
	public final void onLoginSuccess() {
		if (owner.contactAdapter.checkParameter()) {//校验成功后提交数据
			MyGoods.sendRecommendBatch(owner);
		}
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
		if (owner.contactAdapter.checkParameter()) {//校验成功后提交数据
			MyGoods.sendRecommendBatch(owner);
		}
	}
}
