package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class PersonLoadTask implements Runnable {

	private final Map result;

	final MidPerson owner;

	PersonLoadTask(MidPerson person, Map map) {
		super();
		this.owner = person;
		result = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.getMidPerson(result);
		owner.handler.post(new PersonLoadResultTask(this, map));
	}
}
