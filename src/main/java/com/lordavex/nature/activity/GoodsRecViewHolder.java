/*
 * Holds the name and picture views of one GoodsRecAdapter row, kept as the row's tag so reuse
 * skips the lookups.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsRecViewHolder {
	TextView contentView;
	ImageView imageView;
	final GoodsRecAdapter adapter;

	GoodsRecViewHolder(GoodsRecAdapter adapter) {
		this.adapter = adapter;
	}
}
