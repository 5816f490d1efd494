/*
 * Pairs the load-more fetch of MyMessage groups with its reply: loadResult fetches the next page,
 * and onResult passes the outcome to MyMessage's handler.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

/**
 * Appends a page through loadGroupData(false). Result "0" sends 4 to refresh the adapter;
 * otherwise the text is sent as WRONGINFO with 2.
 */
final class MyMessageAppendTask implements TaskCallback {
	final MyMessage owner;

	MyMessageAppendTask(MyMessage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String loadResult() {
		return owner.loadGroupData(false);
	}

	@Override
	public final void onResult(String result) {
		// getData creates the message's bundle when first asked, so the error text travels with
		// the message.
		Message msg = new Message();

		// result must be non-null, or equals throws here.
		if (result.equals("0")) {
			msg.what = 4;
		} else {
			msg.what = 2;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.handler.sendMessage(msg);
	}
}
