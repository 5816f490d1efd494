package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

/**
 * Pull-up action that loads the next page of the sent list.
 */
final class SentRefreshListener implements ActionListener {
	
	final ThreeGOrder_YESSEND activity;

	SentRefreshListener(ThreeGOrder_YESSEND activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.refreshList();
	}
}
