/*
 * Runnable that calls NatureClient's getDatadictDetail with the stored map, then posts the
 * returned map, with this task, to info's handler via LoadDddListResultUpdater.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class LoadDddListTask implements Runnable {
	final MyInfo info;
	private final Map map;

	LoadDddListTask(MyInfo info, Map map) {
		this.info = info;
		this.map = map;
	}

	public final void run() {
		Map result = NatureClient.getInstance().getDatadictDetail(this.map);
		this.info.handler.post(new LoadDddListResultUpdater(this, result));
	}
}
