/*
 * Carries out the UI steps of ThreeGOrder_NODO by message code. Code 3 follows a first page from
 * ThreeGOrderNodoLoadCallback, and code 4 follows a further page from
 * ThreeGOrderNodoRefreshCallback. Code 1 follows a group's child list from
 * ThreeGOrderNodoPageCallback, and code 2 follows any failure. Code 0 opens the progress dialog,
 * code 5 redraws the footer in its first-flag state, and code 6 expands the first group.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ThreeGOrderNodoHandler extends Handler {
    final ThreeGOrder_NODO owner;
    
    ThreeGOrderNodoHandler(ThreeGOrder_NODO owner) {
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			owner.progressDialog = ProgressDialog.show(owner, "加载数据", "正在加载，请等待...", true);
			break;
		case 1:
			// Case 1 redraws the rows from the current adapter, so it relies on case 3 having
			// created one.
			owner.adapter.notifyDataSetChanged();
			owner.dismissProgress();
			break;
		case 2:
			owner.listView.updateFooter(false, owner.endReached, "暂无正在办理业务推荐单数据");
			owner.dismissProgress();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			break;
		// A fresh load rebuilds the adapter, resets the group states to closed and installs the
		// expand, collapse and scroll listeners.
		case 3:
			owner.adapter = new UnprocessedOrderAdapter(owner, owner, owner.groupItems, owner.childItems);
			owner.listView.setAdapter(owner.adapter);
	
			// 重新展开
			owner.listView.setItemCount(owner.groupItems.size());
			owner.listView.initListeners();
		
			owner.listView.updateFooter(false, owner.endReached, "暂无正在办理业务推荐单数据");
			owner.dismissProgress();
			
			break;
		case 4:
			// Case 4 leaves the progress dialog as it is, unlike cases 1, 2 and 3.
			owner.adapter.notifyDataSetChanged();
			owner.listView.updateFooter(false, owner.endReached, "暂无正在办理业务推荐单数据");
			break;
		case 5:
			owner.listView.updateFooter(true, owner.endReached, "暂无正在办理业务推荐单数据");
			break;
		case 6:
			// Group 0 is expanded only when at least one group exists. A null or empty groupItems
			// shows the empty footer instead.
			if (owner.groupItems != null&&owner.groupItems.size()>0) {
				owner.listView.expandGroup(0);
			} else {
				owner.listView.updateFooter(false, owner.endReached, "暂无正在办理业务推荐单数据");
			}
			break;
		default:
			break;
		}
    }
}
