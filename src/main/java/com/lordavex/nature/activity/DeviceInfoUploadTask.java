package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class DeviceInfoUploadTask implements Runnable {

	private final Map result;

	final LogoActivity owner;

	DeviceInfoUploadTask(LogoActivity logoactivity, Map map) {
		super();
		this.owner = logoactivity;
		result = map;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		final Map map = PersonApi.activateCurrentVersion(result);
		owner.handler.post(new DeviceInfoResultTask(this, map));
	}
}
