package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.HashMap;
import java.util.Map;

final class FetchDetailTask implements Runnable {
	final ActivityDetail detail;

	FetchDetailTask(final ActivityDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void run() {
		Map param = new HashMap();
		param.put("phoneno", AppState.getInstance().getUserPhone());

		Map info = PersonApi.getInstance().getActivityDetail(param);
		// The result is handed back through the activity's handler, so FetchDetailResultTask runs
		// on that handler's thread.
		detail.handler.post(new FetchDetailResultTask(FetchDetailTask.this, info));
	}
}
