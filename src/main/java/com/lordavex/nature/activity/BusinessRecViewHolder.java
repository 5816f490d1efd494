/*
 * Caches the image and title views of one product row, so BusinessRecAdapter can reuse them when
 * the row is recycled.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class BusinessRecViewHolder {
	final BusinessRecAdapter adapter;

	ImageView imageView;
	TextView titleView;

	BusinessRecViewHolder(final BusinessRecAdapter adapter) {
		this.adapter = adapter;
	}
}
