package com.lordavex.zhl.common;

import android.view.View;

/**
 * Holds the TitleBar. Any click calls openGoods on its activity.
 */
final class GoodsClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	GoodsClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		titleBar.activity.openGoods();
	}

}
