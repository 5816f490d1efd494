package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class FindPasswordTask implements Runnable {

	private final Map result;

	final InfoFindPsd owner;

	FindPasswordTask(InfoFindPsd importfindpsd, Map map) {
		super();
		this.owner = importfindpsd;
		result = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.refindPassword(result);
		owner.handler.post(new FindPasswordResultTask(this, map));
	}
}
