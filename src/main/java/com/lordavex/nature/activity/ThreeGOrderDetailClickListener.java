/*
 * Any click on the view this listener is set on only calls dismissCallDialog on the owning
 * ThreeGOrderDetail.
 */
package com.lordavex.nature.activity;

import android.view.View;

final class ThreeGOrderDetailClickListener implements View.OnClickListener {
    final ThreeGOrderDetail owner;
    
    ThreeGOrderDetailClickListener(ThreeGOrderDetail owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        owner.dismissCallDialog();
    }    
}
