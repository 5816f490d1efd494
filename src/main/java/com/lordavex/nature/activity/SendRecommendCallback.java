/*
 * Makes MvasRecommend send its recommendations only after the account check in
 * PageAccountCallback. Rows that fail checkParameter mean nothing is sent.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, sends the recommendations if the rows pass
 * checkParameter.
 */
final class SendRecommendCallback extends PageAccountCallback {

	final MvasRecommend owner;

	SendRecommendCallback(MvasRecommend recommend) {
		super(recommend);
		this.owner = recommend;
	}

	@Override
	protected final void onAccountReady() {
		if (owner.recommendHelper.checkParameter()) {//校验成功后提交数据
			MvasRecommend.sendRecommend(owner);
		}
	}
}
