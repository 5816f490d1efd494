package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class EnterPsdTask implements Runnable {
	final EnterPsd activity;
	private final Map params;

	EnterPsdTask(EnterPsd paramEnterPsd, Map paramMap) {
		activity = paramEnterPsd;
		params = paramMap;
	}

	@Override
	public final void run() {
		NatureClient localNatureClient = NatureClient.getInstance();
		Map localMap = NatureClient.verifyPassword(params);
		activity.handler7.post(new EnterPsdResultTask(this, localMap));
	}
}
