/*
 * Carries out MyMessage_Pay's screen updates for the codes its tasks send. 0 opens the progress
 * dialog, 3 builds the adapter after a full load, 4 and 6 refresh it, 2 shows the error text, and
 * 5 updates the footer with true.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MyMessagePayHandler extends Handler {
	MyMessagePayHandler(MyMessage_Pay owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Unknown codes are ignored.
		default:
			return;	
		case 0:
			// The dialog is indeterminate and stays up when the user taps outside it, until a
			// later code dismisses it.
			owner.progressDialog = ProgressDialog.show(owner, "加载数据", "正在加载，请等待...", true);
			owner.progressDialog.setCanceledOnTouchOutside(false);
			return;
		case 1:
			owner.dismissProgress();
			// Cases that break fall through to the footer update after the switch. Cases that
			// return skip it.
			break;
		case 2:
			owner.dismissProgress();
			owner.listView.updateFooter(false, owner.endReached, "暂无充值缴费消息数据");
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			return;
		case 3:
			owner.dismissProgress();
			// Each full load builds a new adapter over the activity's current groupData and
			// childData.
			owner.adapter = new MsgExpandableAdapter(owner.childStates, owner.listView, owner, owner.groupData, owner.childData);
			owner.listView.setAdapter(owner.adapter);
			owner.listView.setItemCount(owner.groupData.size());
			owner.listView.initListeners();
			break;
		case 4:
			owner.adapter.notifyDataSetChanged();
			break;
		case 5:
			owner.listView.updateFooter(true, owner.endReached, "暂无充值缴费消息数据");
			return;
		case 6:
			owner.dismissProgress();
			owner.adapter.notifyDataSetChanged();
			return;
		}
		// Shared footer update for codes 1, 3 and 4, passing endReached and the empty-list text.
		owner.listView.updateFooter(false, owner.endReached, "暂无充值缴费消息数据");
	}

	final MyMessage_Pay owner;
}
