package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class BusinessFetchTask implements Runnable {
	final Business_Management_Activity activity;

	BusinessFetchTask(Business_Management_Activity paramBusiness_Management_Activity) {
		activity = paramBusiness_Management_Activity;
	}

	@Override
	public final void run() {
		PersonApi localPersonApi = PersonApi.getInstance();
		Map localMap = PersonApi.getRelation();
		activity.handler4.post(new BusinessListUpdateTask(this, localMap));
	}
}
