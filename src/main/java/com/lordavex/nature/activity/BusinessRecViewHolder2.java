package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class BusinessRecViewHolder2 {
	TextView contentView;
	ImageView imageView;
	final BusinessRecAdapter2 adapter;

	BusinessRecViewHolder2(BusinessRecAdapter2 adapter) {
		this.adapter = adapter;
	}
}
