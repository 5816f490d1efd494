/*
 * Background job: verifies the password parameters through NatureClient.verifyPassword, then posts
 * the reply to MyInfo's handler for CheckPasswordResultUpdater to apply.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class CheckPasswordTask implements Runnable {
	final MyInfo info;
	private final Map map;

	CheckPasswordTask(MyInfo info, Map map) {
		this.info = info;
		this.map = map;
	}

	public final void run() {
		Map result = NatureClient.getInstance().verifyPassword(this.map);
		this.info.handler.post(new CheckPasswordResultUpdater(this, result));
	}
}
