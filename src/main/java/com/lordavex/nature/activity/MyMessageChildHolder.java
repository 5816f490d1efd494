package com.lordavex.nature.activity;

import android.widget.TextView;

/**
 * Caches a message child row's four text views, kept as the row's tag.
 */
final class MyMessageChildHolder{
	TextView titleView;
	TextView nameView;
	TextView phoneView;
	TextView reasonView;
	final MyMessageExpandableAdapter adapter;
	
	MyMessageChildHolder(MyMessageExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
