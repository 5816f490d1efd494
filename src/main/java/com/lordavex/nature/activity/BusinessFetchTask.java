/*
 * Fetches the relation list through PersonApi off the UI thread, then posts a
 * BusinessListUpdateTask carrying the returned map onto the activity's handler so the spinner is
 * filled on that handler's thread.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class BusinessFetchTask implements Runnable {
	final Business_Management_Activity activity;

	BusinessFetchTask(Business_Management_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		Map result = PersonApi.getRelation();
		activity.handler.post(new BusinessListUpdateTask(this, result));
	}
}
