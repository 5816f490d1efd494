/*
 * Caches an order child row's name, phone and business text views; OrderExpandableAdapter keeps it
 * as the row tag.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class OrderChildHolder {
	TextView nameView;
	TextView phoneView;
	TextView businessView;
	final OrderExpandableAdapter adapter;

	OrderChildHolder(OrderExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
