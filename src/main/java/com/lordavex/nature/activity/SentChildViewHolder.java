/*
 * Holds the three text views of one child row, plus the GroupedOrderAdapter it was created with;
 * the view fields are set after construction.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class SentChildViewHolder {
	TextView orderNumText;
	TextView nameText;
	TextView phoneText;
	final GroupedOrderAdapter adapter;

	SentChildViewHolder(GroupedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
