/*
 * Requests an auth code from PersonApi with the given parameters and posts the reply to
 * MyAccount's handler as a MyAccountAuthResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class MyAccountAuthTask implements Runnable {
	final MyAccount activity;

	private final Map params;

	MyAccountAuthTask(final MyAccount activity, final Map params) {
		this.activity = activity;
		this.params = params;
	}

	public final void run() {
		PersonApi personApi = PersonApi.getInstance();
		Map map = personApi.sendAuthCode(this.params);
		this.activity.handler.post(new MyAccountAuthResultTask(this, map));
	}
}
