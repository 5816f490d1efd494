package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupViewHolder2 {
	RelativeLayout container;
	ImageView changeIcon;
	TextView dateText;
	TextView countText;
	final GroupedOrderAdapter adapter;

	GroupViewHolder2(GroupedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
