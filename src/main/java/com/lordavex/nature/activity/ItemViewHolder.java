/*
 * Holds the two icons and the two texts of one BusTypeAdapter row, together with a reference to
 * that adapter.
 */
package com.lordavex.nature.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	final BusTypeAdapter owner;
	ImageView leftIcon;
	ImageView rightIcon;
	TextView titleText;
	TextView subText;

	ItemViewHolder(BusTypeAdapter owner) {
		this.owner = owner;
	}
}
