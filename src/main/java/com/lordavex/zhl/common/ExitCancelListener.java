/*
 * Handles the cancel button of the exit dialog; the body is empty, so the dialog just closes.
 */
package com.lordavex.zhl.common;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;

	ExitCancelListener(ExitDialog exitDialog) {
		dialog = exitDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
