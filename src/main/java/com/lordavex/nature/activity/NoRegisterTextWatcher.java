/*
 * Watches the phone input of MyAccount_NoRegister. On each change it posts a
 * NoRegisterButtonUpdateTask that compares the text with the screen's phoneNumber.
 */
package com.lordavex.nature.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class NoRegisterTextWatcher implements TextWatcher {
	final MyAccount_NoRegister activity;

	NoRegisterTextWatcher(final MyAccount_NoRegister activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(final Editable s) {
	}

	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// Without a phoneNumber there is nothing to compare against, so the button is left as it
		// is.
		if (this.activity.phoneNumber == null
				|| "".equals(this.activity.phoneNumber)) {
			return;
		}
		this.activity.handler.post(new NoRegisterButtonUpdateTask(this, s));
	}
}
