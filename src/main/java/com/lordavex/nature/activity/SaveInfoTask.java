/*
 * Runnable that sends the stored map to NatureClient's updateBaseDetailInfo, then posts the
 * returned map, with this task, to info's handler via SaveInfoResultUpdater.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class SaveInfoTask implements Runnable {
	final MyInfo info;
	private final Map map;

	SaveInfoTask(MyInfo info, Map map) {
		this.info = info;
		this.map = map;
	}

	public final void run() {
		Map result = NatureClient.getInstance().updateBaseDetailInfo(this.map);
		this.info.handler.post(new SaveInfoResultUpdater(this, result));
	}
}
