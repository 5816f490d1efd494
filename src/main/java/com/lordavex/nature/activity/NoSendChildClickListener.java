/*
 * Opens the ThreeGOrderDetail screen for a tapped child row of ThreeGOrder_NOSEND's expandable
 * list.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Map;

final class NoSendChildClickListener implements
		ExpandableListView.OnChildClickListener {
	
	final ThreeGOrder_NOSEND activity;

	NoSendChildClickListener(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	public final boolean onChildClick(ExpandableListView parent, View view,
			int groupPosition, int childPosition, long id) {
		Bundle bundle = new Bundle();
		// Reads the row map from activity.childItems by group position and then child position;
		// its ORDERID is passed on as DETAIL_ORDER_NUM.
		Map<String, String> item = (Map) ((ArrayList) activity.childItems
				.get(groupPosition)).get(childPosition);
		bundle.putString("DETAIL_ORDER_NUM",
				item.get("ORDERID"));
		activity.openActivity(ThreeGOrderDetail.class, bundle);
		// Returning true marks the click as handled.
		return true;
	}
}
