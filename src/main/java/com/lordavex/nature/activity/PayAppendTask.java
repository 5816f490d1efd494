/*
 * Runs owner.loadMonthData(false) and reports to MyPay's handler. "0" sends message 6, which
 * refreshes the existing adapter and footer; any other result goes out as message 4 under
 * WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayAppendTask implements TaskCallback {
	final MyPay owner;

	PayAppendTask(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final String loadResult() {
		return owner.loadMonthData(false);
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();

		if (result.equals("0")) {
			msg.what = 6;
		} else {
			msg.what = 4;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.handler.sendMessage(msg);

	}
}
