package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Forwards onAction to owner.loadMore.
 */
final class MyMessageRefreshCallback implements ActionListener {
	final MyMessage owner;

	MyMessageRefreshCallback(MyMessage msg) {
		super();
		owner = msg;
	}

	@Override
	public final void onAction() {
		owner.loadMore();
	}
}
