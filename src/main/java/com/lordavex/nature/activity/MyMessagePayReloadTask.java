/*
 * Pairs a full reload of MyMessage_Pay groups with its reply. loadResult fetches from the start,
 * and onResult tells payHandler to rebuild the adapter or show the error.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

/**
 * Full load through loadGroupData(true). Result "0" is success and sends 3; any other string is
 * error text sent with 2.
 */
final class MyMessagePayReloadTask implements TaskCallback {
	final MyMessage_Pay owner;

	MyMessagePayReloadTask(MyMessage_Pay owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String loadResult() {
		return owner.loadGroupData(true);
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();

		// result must be non-null, or equals throws.
		if (result.equals("0")) {
			msg.what = 3;
		} else {
			msg.what = 2;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.payHandler.sendMessage(msg);
	}
}
