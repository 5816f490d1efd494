/*
 * Dialog click listener bound to one list position; any button click removes that position's item
 * through GoodsThreeG.removeItem.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class SelectItemListener implements DialogInterface.OnClickListener {
	final GoodsThreeG activity;
	private final int position;

	SelectItemListener(GoodsThreeG activity, int i) {
		this.activity = activity;
		position = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		GoodsThreeG.removeItem(activity, position);
	}
}
