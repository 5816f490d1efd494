/*
 * Turns the action into a call to refreshList on the owning ThreeGOrder_NODO, with no other work.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ActionListener;

final class ThreeGOrderNodoRefresher implements ActionListener {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoRefresher(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onAction() {
        owner.refreshList();
    }
}
