/*
 * A SimpleListener holding one MyPay; it keeps no other state, so every event acts on that same
 * owner.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.SimpleListener;

/**
 * Forwards onEvent to owner.loadMore.
 */
final class PayRefreshCallback implements SimpleListener {
	final MyPay owner;

	PayRefreshCallback(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final void onEvent() {
		owner.loadMore();
	}
}
