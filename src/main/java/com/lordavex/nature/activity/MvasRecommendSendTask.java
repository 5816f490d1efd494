/*
 * Calls PersonApi's batch SMS send with the given parameters, then posts the reply to the screen's
 * handler so that MvasRecommendSendResultTask handles it on that handler's thread.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class MvasRecommendSendTask implements Runnable {
	final MvasRecommend activity;

	private final Map params;

	MvasRecommendSendTask(final MvasRecommend activity, final Map params) {
		this.activity = activity;
		this.params = params;
	}

	public final void run() {
		PersonApi personApi = PersonApi.getInstance();
		Map map = personApi.sendBatchSMS(this.params);
		this.activity.handler.post(new MvasRecommendSendResultTask(this, map));
	}
}
