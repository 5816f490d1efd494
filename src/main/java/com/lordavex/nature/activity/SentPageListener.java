package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

/**
 * Forwards the selected page position to the activity's menu.
 */
final class SentPageListener implements PositionListener {
	
	final ThreeGOrder_YESSEND activity;

	SentPageListener(ThreeGOrder_YESSEND activity) {
		this.activity = activity;
	}

	@Override
	public final void onPosition(int position) {
		activity.setMenuSelected(position);
	}
}
