/*
 * Sends the given map as a batch SMS request, then posts a SubmitResultRunnable with the reply to
 * the activity's handler.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SubmitTask implements Runnable {
	final GoodsThreeG activity;
	private final Map params;

	SubmitTask(final GoodsThreeG activity, final Map map) {
		this.activity = activity;
		params = map;
	}

	@Override
	public final void run() {
		Map info = PersonApi.getInstance().sendBatchSMS(params);
		activity.handler.post(new SubmitResultRunnable(SubmitTask.this, info));
	}
}
