package com.lordavex.nature.activity;

import android.widget.TextView;

/**
 * Caches the three text views of a child row, so reused rows skip findViewById.
 */
final class SentChildViewHolder {
	
	final SentOrderAdapter adapter;
	
	TextView nameText;

	TextView orderNumText;

	TextView phoneText;

	SentChildViewHolder(SentOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
