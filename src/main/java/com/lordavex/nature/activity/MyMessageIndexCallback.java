package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Passes the reported index straight to owner.setMenuSelected.
 */
final class MyMessageIndexCallback implements PositionListener {
	final MyMessage owner;

	MyMessageIndexCallback(MyMessage msg) {
		super();
		owner = msg;
	}

	@Override
	public final void onPosition(int currIndex) {
		owner.setMenuSelected(currIndex);
	}
}
