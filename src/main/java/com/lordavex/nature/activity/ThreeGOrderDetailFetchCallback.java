package com.lordavex.nature.activity;

import com.lordavex.zhl.common.TaskCallback;

final class ThreeGOrderDetailFetchCallback implements TaskCallback {
    final ThreeGOrderDetail owner;
    
    ThreeGOrderDetailFetchCallback(ThreeGOrderDetail owner) {
        this.owner = owner;
    }
    
    @Override
    public final String loadResult() {
		return owner.updateMessageStatus();
    }
    
    /**
     * The updateMessageStatus result is ignored, and nothing is sent to the handler.
     */
    @Override
    public final void onResult(String result) {

    }
}
