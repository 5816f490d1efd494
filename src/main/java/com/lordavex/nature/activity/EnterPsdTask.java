/*
 * Worker runnable that sends the given parameter map to NatureClient.verifyPassword off the UI
 * thread, then posts an EnterPsdResultTask with the reply onto the EnterPsd screen's handler.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class EnterPsdTask implements Runnable {
	final EnterPsd activity;
	private final Map params;

	EnterPsdTask(EnterPsd enterPsd, Map map) {
		activity = enterPsd;
		params = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map result = NatureClient.verifyPassword(params);
		activity.handler.post(new EnterPsdResultTask(this, result));
	}
}
