/*
 * Holds MyAccount_NoRegister's registration fields until PageAccountCallback reports the account
 * ready, then passes them to submitRegister.
 */
package com.lordavex.nature.activity;

import java.util.Map;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, submits the registration.
 */
final class NoRegisterSubmitCallback extends PageAccountCallback {

	final MyAccount_NoRegister owner;
	/**
	 * Field map passed unchanged to MyAccount_NoRegister.submitRegister.
	 */
	private final Map map;

	NoRegisterSubmitCallback(MyAccount_NoRegister register, Map map) {
		super(register);
		this.owner = register;
		this.map = map;
	}

	@Override
	protected final void onAccountReady() {
		MyAccount_NoRegister.submitRegister(owner, map);
	}
}
