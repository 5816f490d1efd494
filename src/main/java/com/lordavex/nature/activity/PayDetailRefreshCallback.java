/*
 * Uses owner.loadPage(false) as the task body for a further page. "0" becomes code 4, which only
 * notifies the current adapter. Any other text becomes code 2, with the text under WRONGINFO for a
 * toast.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayDetailRefreshCallback implements TaskCallback {
    final Pay_Today_Detail owner;
    
    PayDetailRefreshCallback(Pay_Today_Detail owner) {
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
