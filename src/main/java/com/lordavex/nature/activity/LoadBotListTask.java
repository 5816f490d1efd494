/*
 * Background job: fetches pay types through NatureClient.getPayTypes, with no parameters, and
 * posts the reply to MyInfo's handler.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class LoadBotListTask implements Runnable {
	final MyInfo info;

	LoadBotListTask(MyInfo info) {
		this.info = info;
	}

	public final void run() {
		Map result = NatureClient.getInstance().getPayTypes();
		info.handler.post(new LoadBotListResultUpdater(this, result));
	}
}
