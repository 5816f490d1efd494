/*
 * Runs owner.queryPayInfo() and reports to MyPay's handler. "0" sends message 1 so bindPayInfo
 * runs; any other result goes out as message 2, toasted from WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayInitTask implements TaskCallback {
	final MyPay owner;

	PayInitTask(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final String loadResult() {
		return owner.queryPayInfo();
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();

		if (result.equals("0")) {
			msg.what = 1;
		} else {
			msg.what = 2;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.handler.sendMessage(msg);
	}
}
