/*
 * Uses owner.loadPage(false) to load a further page of groups. "0" becomes code 4, which notifies
 * the existing adapter and updates the footer. Any other text becomes code 2, with the text under
 * WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class ThreeGOrderNodoRefreshCallback implements TaskCallback {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoRefreshCallback(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final String loadResult() {
		return owner.loadPage(false);
    }
    
    @Override
    public final void onResult(String result) {
		Message msg = new Message();
		if (result.equals("0")) {
			msg.what = 4;
		} else {
			msg.what = 2;
			msg.getData().putString("WRONGINFO", result);
		}
		owner.handler.sendMessage(msg);
    }
}
