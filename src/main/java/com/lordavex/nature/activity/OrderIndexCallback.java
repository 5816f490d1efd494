/*
 * Binds a PositionListener to a single MyOrder, holding no state beyond that owner.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Passes the reported index straight to owner.loadChildren.
 */
final class OrderIndexCallback implements PositionListener {
	final MyOrder owner;

	OrderIndexCallback(MyOrder order) {
		super();
		owner = order;
	}

	@Override
	public final void onPosition(int currIndex) {
		owner.loadChildren(currIndex);
	}
}
