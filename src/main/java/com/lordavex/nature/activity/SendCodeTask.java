package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SendCodeTask implements Runnable {

	private final Map result;

	final LoginActivity owner;

	SendCodeTask(LoginActivity loginActivity, Map map) {
		super();
		this.owner = loginActivity;
		result = map;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		final Map map = PersonApi.sendCheckAuthCode(result);
		owner.handler.post(new SendCodeResultTask(this, map));
	}
}
