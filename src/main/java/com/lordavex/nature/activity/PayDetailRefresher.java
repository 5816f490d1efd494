/*
 * When the event fires, bumps pageNo by one and then calls Pay_Today_Detail.loadMore for the
 * owner.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.SimpleListener;

final class PayDetailRefresher implements SimpleListener {
    final Pay_Today_Detail owner;
    
    PayDetailRefresher(Pay_Today_Detail owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onEvent() {
		owner.pageNo ++;
		Pay_Today_Detail.loadMore(owner);
    }
}
