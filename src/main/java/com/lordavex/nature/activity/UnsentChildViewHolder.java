/*
 * Tag of an UnsentOrderAdapter child row. Its three views are filled at inflation and refilled on
 * every reuse.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

/**
 * Caches the three text views of a child row, so reused rows skip findViewById.
 */
final class UnsentChildViewHolder {
	
	final UnsentOrderAdapter adapter;
	
	TextView nameText;

	TextView orderNumText;

	TextView phoneText;

	UnsentChildViewHolder(UnsentOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
