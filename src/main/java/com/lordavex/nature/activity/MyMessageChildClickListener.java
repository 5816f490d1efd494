/*
 * Handles a tap on a message row in MyMessage's expandable list. It reads that message's map from
 * childData, passes its order and message ids to ThreeGOrderDetail, and records the group so that
 * group is reloaded.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Opens the order detail of a tapped message, which also marks the message read.
 */
final class MyMessageChildClickListener implements ExpandableListView.OnChildClickListener {
	final MyMessage owner;

	MyMessageChildClickListener(MyMessage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Bundle bundle = new Bundle();
		// childData holds one ArrayList of maps per group. Both positions must index an existing
		// message, or the get throws.
		Map<String, String> item = (Map) ((ArrayList) owner.childData.get(groupPosition)).get(childPosition);
		// MSG_ORDER_FID is the order's id, which the detail screen sends as OI_ID.
		bundle.putString("DETAIL_ORDER_NUM", item.get("MSG_ORDER_FID"));
		// MSG_ID tells the detail screen which message was opened.
		bundle.putString("MSG_ID", item.get("MSG_ID"));
		// The group is loaded again on the next onResume, so it shows the message as read.
		owner.pendingPosition = groupPosition;
		owner.openActivity(ThreeGOrderDetail.class, bundle);
		// Returning true marks the click as handled.
		return true;
	}
}
