package com.lordavex.zhl.common;

import android.content.DialogInterface;

/**
 * Click listener for a dialog option. The option code given to the constructor
 * is passed to {@link FriendsEditor#removeItem(int)} when the button is clicked.
 */
final class DialogOptionListener implements DialogInterface.OnClickListener {
					
	DialogOptionListener(FriendsEditor editor, int optionCode) {
		this.host = editor;
		this.option = optionCode;
	}
	
	final FriendsEditor host;
	
	private final int option;

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The button index in which is ignored; only the option code fixed at construction reaches
		// removeItem.
		host.removeItem(option);
	}
}
