/*
 * Fetches the child list of one group through fetchChildList. "0" becomes code 1, which notifies
 * the adapter and dismisses the progress dialog. Any other text becomes code 2, carrying that text
 * under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class ThreeGOrderNodoPageCallback implements TaskCallback {
    final ThreeGOrder_NODO owner;
    /**
     * The group index is fixed at construction, so each instance fetches only that one group.
     */
    private final int index;
    
    ThreeGOrderNodoPageCallback(ThreeGOrder_NODO owner,int index) {
        this.owner = owner;
		this.index = index;
    }
    
    @Override
    public final String loadResult() {
		return owner.fetchChildList(index);
    }
    
    @Override
    public final void onResult(String result) {
		Message msg = new Message();
		if (result.equals("0")) {
			msg.what = 1;
		} else {
			msg.what = 2;
			msg.getData().putString("WRONGINFO", result);
		}
		owner.handler.sendMessage(msg);
    }
}
