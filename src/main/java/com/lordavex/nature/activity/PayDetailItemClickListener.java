/*
 * Opens ThreeGOrderDetail for a tapped pay row, passing the row's COI_ORDER_FID as
 * DETAIL_ORDER_NUM.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class PayDetailItemClickListener implements AdapterView.OnItemClickListener {
    final Pay_Today_Detail owner;
    
    PayDetailItemClickListener(Pay_Today_Detail owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
    long id) {
		// A position at or beyond the item count does nothing. With 5 items, position 5 opens
		// nothing.
		if (position < owner.items.size()) {
			Bundle extras = new Bundle();
			extras.putString("DETAIL_ORDER_NUM", (String) ((Map) owner.items.get(position)).get("COI_ORDER_FID"));
			owner.openActivity(ThreeGOrderDetail.class, extras);
		}
    }
}
