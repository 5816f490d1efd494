/*
 * Queries NatureClient for data-dictionary details with the given parameters and posts the reply
 * to MyAccount_NoRegister's handler as a NoRegisterDddResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class NoRegisterDddTask implements Runnable {
	final MyAccount_NoRegister activity;

	private final Map params;

	NoRegisterDddTask(final MyAccount_NoRegister activity, final Map params) {
		this.activity = activity;
		this.params = params;
	}

	public final void run() {
		NatureClient natureClient = NatureClient.getInstance();
		Map map = natureClient.getDatadictDetail(this.params);
		this.activity.handler.post(new NoRegisterDddResultTask(this, map));
	}
}
