/*
 * Lets MyMessage_Pay's list ask for more rows. Whatever fires onAction, owner.loadMore does the
 * fetching.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Forwards onAction to owner.loadMore.
 */
final class MyMessagePayRefreshCallback implements ActionListener {
	final MyMessage_Pay owner;

	MyMessagePayRefreshCallback(MyMessage_Pay owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		owner.loadMore();
	}
}
