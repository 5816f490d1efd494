package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a message group header's views, kept as the row's tag so lookups run once.
 */
final class MyMessageGroupHolder{
	RelativeLayout container;
	TextView dateView;
	TextView countView;
	ImageView arrowIcon;
	TextView readView;
	final MyMessageExpandableAdapter adapter;
	
	MyMessageGroupHolder(MyMessageExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
