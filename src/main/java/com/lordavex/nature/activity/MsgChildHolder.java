/*
 * Caches one message child row's four text views; MsgExpandableAdapter stores it as the row's tag.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class MsgChildHolder{
	TextView titleView;
	TextView nameView;
	TextView phoneView;
	TextView reasonView;
	final MsgExpandableAdapter adapter;
	
	MsgChildHolder(MsgExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
