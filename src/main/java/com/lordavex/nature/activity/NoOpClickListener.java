/*
 * Dialog click listener whose onClick does nothing, so the button adds no action beyond the
 * dialog's own handling.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
	final GoodsThreeG activity;

	NoOpClickListener(final GoodsThreeG activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {}
}
