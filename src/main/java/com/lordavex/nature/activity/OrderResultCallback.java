/*
 * TaskCallback that loads the child list for one group index through the order screen's
 * fetchChildList and reports the outcome to the screen's handler. A result of "0" sends message 1.
 * Any other result sends message 2 with the text stored under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class OrderResultCallback implements TaskCallback {
	private final int index;
	final ThreeGOrder_YESSEND order;

	OrderResultCallback(ThreeGOrder_YESSEND order, int index) {
		this.order = order;
		this.index = index;
	}

	@Override
	public final String loadResult() {
		// The index fixed at construction selects which group's children are fetched.
		return order.fetchChildList(index);
	}

	@Override
	public final void onResult(String result) {
		Message msg = new Message();
		if (result.equals("0")) {
			msg.what = 1;
		}else {
			msg.what = 2;
			msg.getData().putString("WRONGINFO", result);
		}
		order.handler.sendMessage(msg);
	}
}
