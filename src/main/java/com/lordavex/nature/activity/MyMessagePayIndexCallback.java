/*
 * Connects the list's position reports to MyMessage_Pay, so the group at that index can load its
 * messages through loadChildren.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Passes the reported index straight to owner.loadChildren.
 */
final class MyMessagePayIndexCallback implements PositionListener {
	final MyMessage_Pay owner;

	MyMessagePayIndexCallback(MyMessage_Pay owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPosition(int currIndex) {
		owner.loadChildren(currIndex);
	}
}
