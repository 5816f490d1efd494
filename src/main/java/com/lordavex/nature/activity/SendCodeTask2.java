/*
 * Worker runnable that passes the given parameter map to PersonApi.sendAuthCode off the UI thread,
 * then posts a SendCodeResultTask2 with the returned map onto the activity's handler.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SendCodeTask2 implements Runnable {
	final Business_Management_Activity activity;
	private final Map params;

	SendCodeTask2(Business_Management_Activity activity, Map params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void run() {
		PersonApi.getInstance();
		Map result = PersonApi.sendAuthCode(params);
		activity.handler.post(new SendCodeResultTask2(this, result));
	}
}
