package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Forwards onAction to owner.loadMore.
 */
final class MyMessagePayRefreshCallback implements ActionListener {
	final MyMessage_Pay owner;

	MyMessagePayRefreshCallback(MyMessage_Pay msg) {
		super();
		owner = msg;
	}

	@Override
	public final void onAction() {
		owner.loadMore();
	}
}
