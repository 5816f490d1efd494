/*
 * Calls PersonApi.activateCurrentVersion with the stored parameter map, then posts the returned
 * map to the owner's handler inside a DeviceInfoResultTask.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class DeviceInfoUploadTask implements Runnable {

	private final Map params;

	final LogoActivity owner;

	DeviceInfoUploadTask(LogoActivity owner, Map map) {
		super();
		this.owner = owner;
		params = map;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		final Map map = PersonApi.activateCurrentVersion(params);
		owner.handler.post(new DeviceInfoResultTask(this, map));
	}
}
