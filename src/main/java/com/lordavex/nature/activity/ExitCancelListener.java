/*
 * Click listener whose onClick does nothing, so a click has only the effect the dialog itself
 * applies.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	
	ExitCancelListener(LoginActivity loginActivity) {
		super();
		owner = loginActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
	final LoginActivity owner;
}
