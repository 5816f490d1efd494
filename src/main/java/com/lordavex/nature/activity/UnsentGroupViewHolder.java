/*
 * Tag of an UnsentOrderAdapter group header. Its views are found once at inflation, and the date,
 * count and open or closed look are reset on each reuse.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the header views of a group row, so reused headers skip findViewById.
 */
final class UnsentGroupViewHolder
{
	final UnsentOrderAdapter adapter;
	
	ImageView changeIcon;

	TextView countText;

	RelativeLayout container;

	TextView dateText;

	UnsentGroupViewHolder(UnsentOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
