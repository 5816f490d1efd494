/*
 * Background job: requests an auth code through PersonApi.sendAuthCode and posts the reply to
 * MyInfo's handler for LoadAuthCodeResultUpdater.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class LoadAuthCodeTask implements Runnable {
	final MyInfo info;
	private final Map map;

	LoadAuthCodeTask(MyInfo info, Map map) {
		this.info = info;
		this.map = map;
	}

	public final void run() {
		Map result = PersonApi.getInstance().sendAuthCode(this.map);
		this.info.handler.post(new LoadAuthCodeResultUpdater(this, result));
	}
}
