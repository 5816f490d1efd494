/*
 * Background job: sends the parameters through NatureClient.refindPassword, then posts the reply
 * to MyInfo's handler, where ChangeEmailResultUpdater updates the views.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class ChangeEmailTask implements Runnable {
	final MyInfo info;
	private final Map map;

	ChangeEmailTask(MyInfo info, Map map) {
		this.info = info;
		this.map = map;
	}

	public final void run() {
		Map result = NatureClient.getInstance().refindPassword(this.map);
		this.info.handler.post(new ChangeEmailResultUpdater(this, result));
	}
}
