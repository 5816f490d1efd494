/*
 * Holds the five TextViews of one pay-detail row, so PayDetailAdapter.getView can refill a
 * recycled row without new findViewById calls.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class PayDetailViewHolder {
	TextView info2View;
	TextView info3View;
	TextView info4View;
	TextView info5View;
	TextView dateView;
	final PayDetailAdapter adapter;
	PayDetailViewHolder(PayDetailAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
