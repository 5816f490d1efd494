/*
 * Makes MyGoods send its batch of recommendations only after the account check in
 * PageAccountCallback. Rows that fail checkParameter mean nothing is sent.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, sends the recommendations if the rows pass
 * checkParameter.
 */
final class MyGoodsSendCallback extends PageAccountCallback {

	final MyGoods owner;

	MyGoodsSendCallback(MyGoods goods) {
		super(goods);
		this.owner = goods;
	}

	@Override
	protected final void onAccountReady() {
		if (owner.contactAdapter.checkParameter()) {//校验成功后提交数据
			MyGoods.sendRecommendBatch(owner);
		}
	}
}
