package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SendCodeTask2 implements Runnable {
	final Business_Management_Activity activity;
	private final Map params;

	SendCodeTask2(Business_Management_Activity paramBusiness_Management_Activity, Map paramMap) {
		activity = paramBusiness_Management_Activity;
		params = paramMap;
	}

	@Override
	public final void run() {
		PersonApi localPersonApi = PersonApi.getInstance();
		Map localMap = PersonApi.sendAuthCode(params);
		activity.handler4.post(new SendCodeResultTask2(this, localMap));
	}
}
