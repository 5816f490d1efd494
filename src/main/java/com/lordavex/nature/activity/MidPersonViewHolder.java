/*
 * Holds the five text fields, the row layout and the divider of one MidPersonAdapter row, so they
 * are looked up only when the row is first inflated.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MidPersonViewHolder {
	final MidPersonAdapter adapter;
	ImageView divider;
	TextView idNoText;
	TextView insertTimeText;
	LinearLayout itemLayout;
	TextView nameText;
	TextView statusText;
	TextView telText;

	MidPersonViewHolder(final MidPersonAdapter adapter) {
		this.adapter = adapter;
	}
}
