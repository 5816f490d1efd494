/*
 * Calls NatureClient.getMidPerson with the stored paging parameters and posts the reply to
 * MidPerson's handler as a PersonLoadResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class PersonLoadTask implements Runnable {

	private final Map params;

	final MidPerson owner;

	PersonLoadTask(MidPerson person, Map map) {
		super();
		this.owner = person;
		params = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.getMidPerson(params);
		owner.handler.post(new PersonLoadResultTask(this, map));
	}
}
