/*
 * Receives what-codes from MyMessage and updates its expandable list on the handler's thread.
 * Every message first pushes the current pageNo into the list view. Codes 0 to 7 then show or
 * dismiss the progress dialog, build or refresh the adapter, or expand a group, and unknown codes
 * stop there. Codes 1, 3 and 4, and code 7 when there are no groups, fall through to the shared
 * footer update at the end.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler {
	MessageHandler(MyMessage owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.listView.setPageNo(new StringBuilder(String.valueOf(owner.pageNo)).toString());
		switch (msg.what) {
		default:
			return;	
		case 0:
			owner.progressDialog = ProgressDialog.show(owner, "加载数据", "正在加载，请等待...", true);
			owner.progressDialog.setCanceledOnTouchOutside(false);
			return;
		case 1:
			owner.dismissProgress();
			break;
		case 2:
			owner.dismissProgress();
			owner.listView.updateFooter(false, owner.endReached, "暂无受理消息数据");
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			return;
		case 3:
			owner.dismissProgress();
			// Code 3 builds a new adapter over groupData and childData; codes 4 and 6 call
			// notifyDataSetChanged on that adapter, so they depend on code 3 having run first.
			owner.adapter = new MyMessageExpandableAdapter(owner, owner, owner.groupData, owner.childData);
			owner.listView.setAdapter(owner.adapter);
			owner.listView.setItemCount(owner.groupData.size());
			owner.listView.initListeners();
			break;
		case 4:
			owner.adapter.notifyDataSetChanged();
			break;
		case 5:
			owner.listView.updateFooter(true, owner.endReached, "暂无受理消息数据");
			return;
		case 6:
			owner.dismissProgress();
			owner.adapter.notifyDataSetChanged();
			return;
		case 7:
			if ((owner.groupData != null) && (owner.groupData.size() > 0)) {
				owner.listView.expandGroup(owner.sortType);
				return;
			}
			break;
		}
		owner.listView.updateFooter(false, owner.endReached, "暂无受理消息数据");
	}

	final MyMessage owner;
}
