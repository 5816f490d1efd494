/*
 * Uses owner.loadDetail as the task body. The owner's handler gets code 1 on "0", matching the
 * detail-showing case of ThreeGOrderDetailHandler. Any other result gives code 2, with the text
 * under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class ThreeGOrderDetailCallback implements TaskCallback {
    final ThreeGOrderDetail owner;
    
    ThreeGOrderDetailCallback(ThreeGOrderDetail owner) {
        this.owner = owner;
    }
    
    @Override
    public final String loadResult() {
		return owner.loadDetail();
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
