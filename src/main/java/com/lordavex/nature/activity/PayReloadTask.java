/*
 * Runs owner.loadMonthData(true) and reports to MyPay's handler. "0" sends message 3, which
 * installs a new MonthListAdapter; anything else sends message 2, a toast of WRONGINFO without a
 * footer update.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayReloadTask implements TaskCallback {
	final MyPay owner;

	PayReloadTask(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final String loadResult() {
		return owner.loadMonthData(true);
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();

		if (result.equals("0")) {
			msg.what = 3;
		} else {
			msg.what = 2;
			Bundle data = msg.getData();
			data.putString("WRONGINFO", result);
		}
		// 发送消息
		owner.handler.sendMessage(msg);
	}
}
