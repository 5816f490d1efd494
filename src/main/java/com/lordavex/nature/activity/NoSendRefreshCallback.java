/*
 * Loads a further page via loadPage(false) and reports to the activity's handler. A result of "0"
 * sends code 4, which refreshes the existing adapter and footer; anything else sends code 2 with
 * the text under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class NoSendRefreshCallback implements TaskCallback {
	
	final ThreeGOrder_NOSEND activity;

	NoSendRefreshCallback(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	@Override
	public final String loadResult() {
		return activity.loadPage(false);
	}

	@Override
	public final void onResult(String result) {
		Message message = new Message();
		if (result.equals("0")) {
			message.what = 4;
		} else {
			message.what = 2;
			message.getData().putString("WRONGINFO", result);
		}
		activity.handler.sendMessage(message);
	}
}
