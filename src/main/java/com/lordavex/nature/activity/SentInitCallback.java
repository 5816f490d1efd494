/*
 * Loads the first page via loadPage(true) and reports to the activity's handler. A result of "0"
 * sends code 3, which builds the adapter; anything else sends code 2 with the text under
 * WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class SentInitCallback implements TaskCallback {
	
	final ThreeGOrder_YESSEND activity;

	SentInitCallback(ThreeGOrder_YESSEND activity) {
		this.activity = activity;
	}

	@Override
	public final String loadResult() {
		return activity.loadPage(true);
	}

	@Override
	public final void onResult(String result) {
		Message message = new Message();
		if (result.equals("0")) {
			message.what = 3;
		} else {
			message.what = 2;
			message.getData().putString("WRONGINFO", result);
		}
		activity.handler.sendMessage(message);
	}
}
