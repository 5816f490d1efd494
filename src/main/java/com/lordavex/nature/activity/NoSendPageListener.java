package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Forwards the selected page position to the activity's menu.
 */
final class NoSendPageListener implements PositionListener {
	
	final ThreeGOrder_NOSEND activity;

	NoSendPageListener(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	@Override
	public final void onPosition(int position) {
		activity.setMenuSelected(position);
	}
}
