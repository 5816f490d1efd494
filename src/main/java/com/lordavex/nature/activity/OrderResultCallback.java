package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class OrderResultCallback implements TaskCallback {
	private final int index;
	final ThreeGOrder_YESSEND order;

	OrderResultCallback(ThreeGOrder_YESSEND paramThreeGOrder_YESSEND, int paramInt) {
		order = paramThreeGOrder_YESSEND;
		index = paramInt;
	}

	@Override
	public final String loadResult() {
		return order.fetchChildList(index);
	}

	@Override
	public final void onResult(String paramString) {
		Message localMessage1 = new Message();
		if (paramString.equals("0")) {
			localMessage1.what = 1;
		}else {
			localMessage1.what = 2;
			localMessage1.getData().putString("WRONGINFO", paramString);
		}
		order.handler.sendMessage(localMessage1);
	}
}
