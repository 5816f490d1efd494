/*
 * Pairs the fetch of one group's messages with the reply to MyMessage: loadResult calls
 * resolveChildData for the stored group, and onResult posts code 6 or an error to MyMessage's
 * handler.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

/**
 * Loads the messages of one group, the first time it opens and again while it showed an unread
 * message. Result "0" sends 6, which closes the progress dialog and refreshes the adapter;
 * otherwise the text goes out with 2.
 */
final class MyMessageChildTask implements TaskCallback {
	final MyMessage owner;
	/**
	 * Group index fixed at creation, so later taps on other groups do not change what this task
	 * loads.
	 */
	private final int position;

	MyMessageChildTask(MyMessage owner, int position) {
		super();
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final String loadResult() {
		return owner.resolveChildData(position);
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();

		// result must be non-null, or equals throws.
		if (result.equals("0")) {
			msg.what = 6;
		} else {
			msg.what = 2;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.handler.sendMessage(msg);
	}
}
