package com.lordavex.zhl.common;

import android.view.View;

/**
 * Holds the TitleBar to reach its activity on click. A click calls exitActivity.
 */
final class BackClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	BackClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		titleBar.activity.exitActivity();
	}
}
