/*
 * Loads one group's child rows through ThreeGOrder_NOSEND.fetchChildList and reports the outcome
 * to the activity's handler as a message.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class NoSendGroupCallback implements TaskCallback {
	
	final ThreeGOrder_NOSEND activity;
	
	private final int groupIndex;

	NoSendGroupCallback(ThreeGOrder_NOSEND activity, int groupIndex) {
		this.activity = activity;
		this.groupIndex = groupIndex;
	}

	@Override
	public final String loadResult() {
		return activity.fetchChildList(this.groupIndex);
	}

	@Override
	public final void onResult(String result) {
		Message message = new Message();
		// Only the exact result "0" counts as success (code 1). Any other string becomes code 2
		// with the text under WRONGINFO, and a null result would throw here.
		if (result.equals("0")) {
			message.what = 1;
		} else {
			message.what = 2;
			message.getData().putString("WRONGINFO", result);
		}
		activity.handler.sendMessage(message);
	}
}
