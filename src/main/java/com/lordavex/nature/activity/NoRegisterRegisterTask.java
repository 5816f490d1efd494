/*
 * Sends the registration details to NatureClient's updateBaseDetailInfo and posts the reply to
 * MyAccount_NoRegister's handler as a NoRegisterRegisterResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class NoRegisterRegisterTask implements Runnable {
	final MyAccount_NoRegister activity;

	private final Map params;

	NoRegisterRegisterTask(final MyAccount_NoRegister activity,
			final Map params) {
		this.activity = activity;
		this.params = params;
	}

	public final void run() {
		NatureClient natureClient = NatureClient.getInstance();
		Map map = natureClient.updateBaseDetailInfo(this.params);
		this.activity.handler.post(new NoRegisterRegisterResultTask(this, map));
	}
}
