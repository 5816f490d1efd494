/*
 * An ActionListener that calls loadMore on its MyOrder each time the action fires.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

final class OrderRefreshCallback implements ActionListener {
	final MyOrder owner;

	OrderRefreshCallback(MyOrder order) {
		super();
		owner = order;
	}

	@Override
	public final void onAction() {
		owner.loadMore();
	}
}
