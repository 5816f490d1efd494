/*
 * Calls NatureClient.refindPassword with the stored parameters and posts the reply map to the
 * screen's handler. FindPasswordResultTask then touches the views on the handler's thread.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class FindPasswordTask implements Runnable {

	private final Map params;

	final InfoFindPsd owner;

	FindPasswordTask(InfoFindPsd findPsd, Map map) {
		super();
		this.owner = findPsd;
		params = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.refindPassword(params);
		owner.handler.post(new FindPasswordResultTask(this, map));
	}
}
