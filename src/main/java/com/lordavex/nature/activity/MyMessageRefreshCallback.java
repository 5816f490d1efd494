/*
 * Lets MyMessage's list ask for more rows. Whatever fires onAction, owner.loadMore does the
 * fetching.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Forwards onAction to owner.loadMore.
 */
final class MyMessageRefreshCallback implements ActionListener {
	final MyMessage owner;

	MyMessageRefreshCallback(MyMessage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		owner.loadMore();
	}
}
