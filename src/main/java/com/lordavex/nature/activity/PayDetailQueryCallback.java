/*
 * Uses owner.loadPage(true) as the task body and turns its string result into a handler message.
 * "0" becomes code 1, which installs a new adapter. Any other text becomes code 2, carrying that
 * text under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayDetailQueryCallback implements TaskCallback {
    final Pay_Today_Detail owner;
    
    PayDetailQueryCallback(Pay_Today_Detail owner) {
        this.owner = owner;
    }
    
    @Override
    public final String loadResult() {
		return owner.loadPage(true);
    }
    
    @Override
    public final void onResult(String result) {
		Message msg = new Message();
		// The result must not be null, since equals is called on it.
		if (result.equals("0")) {
			msg.what = 1;
		} else {
			msg.what = 2;
			msg.getData().putString("WRONGINFO", result);
		}
		owner.handler.sendMessage(msg);
    }
}
