/*
 * Uses owner.loadPage(true) for a first load. "0" becomes code 3, which rebuilds the adapter and
 * the listeners. Any other text becomes code 2, with the text under WRONGINFO for the error toast.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class ThreeGOrderNodoLoadCallback implements TaskCallback {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoLoadCallback(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final String loadResult() {
		return owner.loadPage(true);
    }
    
    @Override
    public final void onResult(String result) {
		Message msg = new Message();
		if (result.equals("0")) {
			msg.what = 3;
		} else {
			msg.what = 2;
			msg.getData().putString("WRONGINFO", result);
		}
		owner.handler.sendMessage(msg);
    }
}
