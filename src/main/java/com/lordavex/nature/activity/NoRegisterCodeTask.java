/*
 * Asks PersonApi to send an auth code with the given parameters and posts the reply to
 * MyAccount_NoRegister's handler as a NoRegisterCodeResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class NoRegisterCodeTask implements Runnable {
	final MyAccount_NoRegister activity;

	private final Map params;

	NoRegisterCodeTask(final MyAccount_NoRegister activity, final Map params) {
		this.activity = activity;
		this.params = params;
	}

	public final void run() {
		PersonApi personApi = PersonApi.getInstance();
		Map map = personApi.sendAuthCode(this.params);
		this.activity.handler.post(new NoRegisterCodeResultTask(this, map));
	}
}
