/*
 * Carries the map returned by the version activation call back to the handler thread, where run()
 * reads its "info" value as a string. That value must be present, or toString() throws.
 */
package com.lordavex.nature.activity;

import java.util.Map;

final class DeviceInfoResultTask implements Runnable {

	private final Map result;

	final DeviceInfoUploadTask owner;

	DeviceInfoResultTask(DeviceInfoUploadTask deviceinfoupload, Map map) {
		super();
		this.owner = deviceinfoupload;
		result = map;
	}

	@Override
	public final void run() {
		if (!"10".equals(result.get("info").toString())) {
			if ("9".equals(result.get("info").toString()));
			else if ("8".equals(result.get("info").toString()));
		}
	}
}
