package com.lordavex.zhl.common;

import android.content.DialogInterface;

/**
 * Click listener for the cancel button of dialogs. 
*/
final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	/**
	 * The editor is kept, but a click runs no code; closing the dialog is left to the dialog
	 * itself.
	 */
	DialogDismissListener(FriendsEditor editor) {
		this.host = editor;
	}

	final FriendsEditor host;

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// does nothing
	}
}
