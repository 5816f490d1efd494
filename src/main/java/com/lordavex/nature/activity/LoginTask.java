/*
 * Calls PersonApi.login with the stored form parameters and posts the reply to the login screen's
 * handler, where LoginResultTask updates the UI.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class LoginTask implements Runnable {

	private final Map params;

	final LoginActivity owner;

	LoginTask(LoginActivity activity, Map map) {
		super();
		this.owner = activity;
		params = map;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		final Map map = PersonApi.login(params);
		owner.handler.post(new LoginResultTask(this, map));
	}
}
