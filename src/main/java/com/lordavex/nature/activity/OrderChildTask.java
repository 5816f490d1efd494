/*
 * Pairs the fetch of one MyOrder group's children with the reply, posting code 1 or the error text
 * to MyOrder's handler.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

/**
 * Loads child data for the given group. Result "0" sends 1 so the handler refreshes the adapter;
 * otherwise the result text goes out with code 2.
 */
final class OrderChildTask implements TaskCallback {
	final MyOrder owner;
	/**
	 * Group index fixed at creation, so loadResult always resolves the group that was tapped.
	 */
	private final int position;

	OrderChildTask(MyOrder order, int position) {
		super();
		owner = order;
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
