package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PositionListener;

final class ThreeGOrderNodoGroupListener implements PositionListener {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoGroupListener(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onPosition(int position) {
        // The position is that of an expanded group, whose children the activity loads.
        owner.loadChildren(position);
    }
}
