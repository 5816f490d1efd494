package com.lordavex.nature.activity;

import com.lordavex.zhl.common.SimpleListener;

/**
 * Forwards onEvent to owner.loadAnalysisData.
 */
final class PayRefreshCallback implements SimpleListener {
	final MyPay owner;

	PayRefreshCallback(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final void onEvent() {
		owner.loadAnalysisData();
	}
}
