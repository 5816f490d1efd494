/*
 * Holds the three text views of one child row. UnprocessedOrderAdapter.getChildView stores it in
 * the row's tag, so reused rows skip the findViewById lookups.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class UnprocessedChildViewHolder
{
	final UnprocessedOrderAdapter adapter;
	
	TextView nameText;

	TextView orderNumText;

	TextView phoneText;

	UnprocessedChildViewHolder(UnprocessedOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
