/*
 * Switches from MyMessage to the payment-messages screen, passing no extras.
 */
package com.lordavex.nature.activity;

import android.view.View;

/**
 * Opens the other tab of the message centre, MyMessage_Pay.
 */
final class MyMessagePayTabListener implements View.OnClickListener {
	final MyMessage owner;

	MyMessagePayTabListener(MyMessage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.openActivity(MyMessage_Pay.class, null);
	}
}
