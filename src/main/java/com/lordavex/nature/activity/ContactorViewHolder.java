/*
 * Keeps one contact row's checkbox, name and phone views together, so ContactorAdapter can refill
 * recycled rows without looking the views up again.
 */
package com.lordavex.nature.activity;

import android.widget.CheckBox;
import android.widget.TextView;

final class ContactorViewHolder {
	CheckBox checkBox;
	final ContactorAdapter adapter;
	TextView nameText;
	TextView phoneText;

	ContactorViewHolder(ContactorAdapter adapter) {
		this.adapter = adapter;
	}
}
