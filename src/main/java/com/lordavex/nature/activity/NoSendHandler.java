/*
 * Applies list updates for ThreeGOrder_NOSEND according to the message code sent by its load
 * callbacks. Code 0 shows the progress dialog, 3 builds the adapter after the first page, 4
 * refreshes after a further page, and 1 refreshes after a group's children arrive. Code 2 reports
 * a failure, and 5 and 6 adjust the footer or open the first group. Codes 1 and 4 use
 * activity.adapter, so they rely on code 3 having run first.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NoSendHandler extends Handler {
	
	final ThreeGOrder_NOSEND activity;

	NoSendHandler(ThreeGOrder_NOSEND activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 0:
			// The dialog is stored on the activity so that dismissProgress can close it later.
			activity.progressDialog = ProgressDialog.show(activity, "加载数据",
					"正在加载，请等待...", true);
			break;
		case 1:
			activity.adapter.notifyDataSetChanged();
			activity.dismissProgress();
			break;
		case 2:
			// Code 2 means failure. The dialog closes before the message text is toasted.
			activity.dismissProgress();
			activity.listView.updateFooter(false, activity.endReached, "暂无正在派送业务推荐单数据");
			Toast.makeText(activity, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			// The adapter wraps the activity's own group and child lists, so later pages added to
			// them appear through notifyDataSetChanged. groupItems must be non-null here.
			activity.adapter = new UnsentOrderAdapter(activity, activity, activity.groupItems,
					activity.childItems);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setItemCount(activity.groupItems.size());
			activity.listView.initListeners();
			activity.listView.updateFooter(false, activity.endReached, "暂无正在派送业务推荐单数据");
			activity.dismissProgress();
			break;
		case 4:
			activity.adapter.notifyDataSetChanged();
			activity.listView.updateFooter(false, activity.endReached, "暂无正在派送业务推荐单数据");
			break;
		case 5:
			activity.listView.updateFooter(true, activity.endReached, "暂无正在派送业务推荐单数据");
			break;
		case 6:
			// With no groups only the empty-list footer is shown; otherwise the first group is
			// expanded.
			if ((activity.groupItems == null) || (activity.groupItems.size() <= 0)) {
				activity.listView.updateFooter(false, activity.endReached, "暂无正在派送业务推荐单数据");
			} else {
				activity.listView.expandGroup(0);
			}
			break;
		default:
			break;
		}
	}
}
