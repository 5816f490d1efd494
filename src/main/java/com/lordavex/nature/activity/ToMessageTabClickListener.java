/*
 * Switches from MyMessage_Pay to the MyMessage screen, passing no extras.
 */
package com.lordavex.nature.activity;

import android.view.View;

/**
 * Opens the other tab of the message centre, MyMessage.
 */
final class ToMessageTabClickListener implements View.OnClickListener {
	final MyMessage_Pay owner;

	ToMessageTabClickListener(MyMessage_Pay owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.openActivity(MyMessage.class, null);
	}
}
