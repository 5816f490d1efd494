/*
 * Hooks GoodsThreeG into PageAccountCallback, so GoodsThreeG.submit runs only once the account is
 * ready.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, submits the rows.
 */
final class SubmitCallback extends PageAccountCallback {

	final GoodsThreeG owner;

	SubmitCallback(GoodsThreeG activity) {
		super(activity);
		this.owner = activity;
	}

	@Override
	protected final void onAccountReady() {
		GoodsThreeG.submit(owner);
	}
}
