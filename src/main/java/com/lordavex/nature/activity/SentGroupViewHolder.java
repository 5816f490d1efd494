package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the header views of a group row, so reused headers skip findViewById.
 */
final class SentGroupViewHolder
{
	final SentOrderAdapter adapter;
	
	ImageView changeIcon;

	TextView countText;

	RelativeLayout container;

	TextView dateText;

	SentGroupViewHolder(SentOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
