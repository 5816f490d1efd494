/*
 * Turns the codes sent by MyOrder's tasks into UI changes on the thread whose Looper it was
 * created on. Code 0 shows a progress dialog, and 3 builds a new adapter over owner's lists after
 * a reload. Codes 1 and 4 refresh the existing adapter, and 2 updates the footer and toasts
 * WRONGINFO. Code 5 calls updateFooter with true, and 6 expands group 0 when groups exist.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class OrderHandler extends Handler {
	final MyOrder owner;

	OrderHandler(MyOrder order) {
		super();
		owner = order;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 父类首先执行
		super.handleMessage(msg);

		// 获取传递的信息
		switch (msg.what) {
		case 0:
			owner.progressDialog = ProgressDialog.show(owner, "加载数据", "正在加载，请等待...", true);
			break;
		case 1:
			// 获得孩子数据
			owner.adapter.notifyDataSetChanged();
			owner.dismissProgress();
			break;
		case 2:
			owner.listView.updateFooter(false, owner.endReached, "暂无增值推荐单数据");
			owner.dismissProgress();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			break;
		case 3:
			owner.adapter = new OrderExpandableAdapter(owner, owner, owner.groupData, owner.childData);
			owner.listView.setAdapter(owner.adapter);
			// 显示查询个数
			owner.listView.setItemCount(owner.groupData.size());
			owner.listView.initListeners();
			// 修改最下一行的显示内容并显示和隐藏下一页按钮
			owner.listView.updateFooter(false, owner.endReached, "暂无增值推荐单数据");
			owner.dismissProgress();
			break;
		// 追加数据的成功通知
		case 4:
			owner.adapter.notifyDataSetChanged();
			// 修改最下一行的显示内容并显示和隐藏下一页按钮
			owner.listView.updateFooter(false, owner.endReached, "暂无增值推荐单数据");
			break;
		// 加载数据的通知
		case 5:
			owner.listView.updateFooter(true, owner.endReached, "暂无增值推荐单数据");
			break;
		case 6:
			if (owner.groupData != null && owner.groupData.size() > 0) {
				owner.listView.expandGroup(0);
			}else{
				owner.listView.updateFooter(false, owner.endReached, "暂无增值推荐单数据");
			}
			break;
		}
	}
}
