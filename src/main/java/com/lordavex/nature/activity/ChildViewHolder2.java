package com.lordavex.nature.activity;

import android.widget.TextView;

final class ChildViewHolder2 {
	TextView orderNumText;
	TextView nameText;
	TextView phoneText;
	final GroupedOrderAdapter adapter;

	ChildViewHolder2(GroupedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
