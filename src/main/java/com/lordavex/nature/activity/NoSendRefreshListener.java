package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Pull-up action that loads the next page of the unsent list.
 */
final class NoSendRefreshListener implements ActionListener {
	
	final ThreeGOrder_NOSEND activity;

	NoSendRefreshListener(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.refreshList();
	}
}
