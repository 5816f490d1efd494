package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Forwards the position of an expanded group, so the activity loads that group's children.
 */
final class NoSendPageListener implements PositionListener {
	
	final ThreeGOrder_NOSEND activity;

	NoSendPageListener(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	@Override
	public final void onPosition(int position) {
		activity.loadChildren(position);
	}
}
