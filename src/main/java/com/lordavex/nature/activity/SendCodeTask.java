/*
 * Calls PersonApi.sendCheckAuthCode with the stored parameters and posts the reply to the login
 * screen's handler as a SendCodeResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SendCodeTask implements Runnable {

	private final Map params;

	final LoginActivity owner;

	SendCodeTask(LoginActivity loginActivity, Map map) {
		super();
		this.owner = loginActivity;
		params = map;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		final Map map = PersonApi.sendCheckAuthCode(params);
		owner.handler.post(new SendCodeResultTask(this, map));
	}
}
