/*
 * Caches an order group row's container, date, count and arrow views; OrderExpandableAdapter
 * stores it as the row tag.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class OrderGroupHolder {
	RelativeLayout container;
	TextView dateView;
	TextView countView;
	ImageView arrowIcon;
	final OrderExpandableAdapter adapter;

	OrderGroupHolder(OrderExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
