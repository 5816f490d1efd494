/*
 * Hooks GroupCustomer into PageAccountCallback, so GroupCustomer.loadPage fetches the first page
 * only once the account is ready.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, loads the first page.
 */
final class InitCallback extends PageAccountCallback {

	final GroupCustomer owner;

	InitCallback(GroupCustomer customer) {
		super(customer);
		this.owner = customer;
	}

	@Override
	protected final void onAccountReady() {
		GroupCustomer.loadPage(owner);
	}
}
