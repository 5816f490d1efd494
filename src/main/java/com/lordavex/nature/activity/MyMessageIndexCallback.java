/*
 * Connects the list's position reports to MyMessage, so the group at that index can load its
 * messages through loadChildren.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Passes the reported index straight to owner.loadChildren.
 */
final class MyMessageIndexCallback implements PositionListener {
	final MyMessage owner;

	MyMessageIndexCallback(MyMessage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPosition(int currIndex) {
		owner.loadChildren(currIndex);
	}
}
