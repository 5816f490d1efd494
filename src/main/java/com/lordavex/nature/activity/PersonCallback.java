/*
 * Hooks MidPerson into PageAccountCallback, so MidPerson.loadPage fetches the first page only when
 * the account is ready.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, loads the first page.
 */
final class PersonCallback extends PageAccountCallback {

	final MidPerson owner;

	PersonCallback(MidPerson person) {
		super(person);
		this.owner = person;
	}

	@Override
	protected final void onAccountReady() {
		MidPerson.loadPage(owner);
	}
}
