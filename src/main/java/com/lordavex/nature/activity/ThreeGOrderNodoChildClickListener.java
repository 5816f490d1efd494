/*
 * Opens ThreeGOrderDetail for a tapped child row. It reads ORDERID from the map at
 * childItems[groupPosition][childPosition] and passes it as DETAIL_ORDER_NUM. childItems must hold
 * one ArrayList of maps per group, in group order.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Map;

final class ThreeGOrderNodoChildClickListener implements ExpandableListView.OnChildClickListener {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoChildClickListener(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Bundle extras = new Bundle();
		extras.putString("DETAIL_ORDER_NUM", (String) ((Map) ((ArrayList) owner.childItems.get(
				groupPosition)).get(childPosition)).get("ORDERID"));
		owner.openActivity(ThreeGOrderDetail.class, extras);
		// Returning true marks the child click as handled by this listener.
		return true;
    }
}
