/*
 * Holds one group header's views (its layout container, change icon and two text views) plus the
 * GroupedOrderAdapter it was created with. The view fields are set after construction.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SentGroupViewHolder {
	RelativeLayout container;
	ImageView changeIcon;
	TextView dateText;
	TextView countText;
	final GroupedOrderAdapter adapter;

	SentGroupViewHolder(GroupedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
