/*
 * Holds MyInfo's changed fields until PageAccountCallback reports the account ready, then hands
 * them over for submission.
 */
package com.lordavex.nature.activity;

import java.util.Map;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, submits the changed account details.
 */
final class AccountChangeCallback extends PageAccountCallback {

	final MyInfo owner;
	/**
	 * Field map passed unchanged to MyInfo.submitAccount.
	 */
	private final Map map;

	AccountChangeCallback(MyInfo info, Map map) {
		super(info);
		this.owner = info;
		this.map = map;
	}

	@Override
	protected final void onAccountReady() {
		MyInfo.submitAccount(owner, map);
	}
}
