/*
 * Turns codes from MyPay's tasks into UI updates on the handler's thread. Code 0 shows a progress
 * dialog, 1 calls bindPayInfo, 3 installs a new MonthListAdapter over owner.dataList, and 6
 * refreshes it. Codes 2 and 4 toast WRONGINFO, with 4 also updating the footer, and 5 calls
 * updateFooter with true. Every code except 0 and 5 also dismisses the progress dialog.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class PayHandler extends Handler {
	final MyPay owner;

	PayHandler(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final void handleMessage(Message msg) {
		//父类首先执行
		super.handleMessage(msg);
		
		//获取传递的信息
		switch (msg.what) {
		case 0:
			owner.progressDialog = ProgressDialog.show(owner,"计算数据中", "请稍候...", true);
			break;
		case 1:
			owner.bindPayInfo();
			owner.dismissProgress();
			break;
		case 2:
			owner.dismissProgress();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			break;
		case 3:
			owner.adapter = new MonthListAdapter(owner, owner, owner.dataList);
			owner.monthList.setAdapter(owner.adapter);
			Log.e("isEnd 1", owner.endReached+"");
			owner.monthList.updateFooter(false, owner.endReached, owner.noData);
			owner.dismissProgress();
			break;
		case 4:
			owner.monthList.updateFooter(false, owner.endReached, owner.noData);
			owner.dismissProgress();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			
			break;
			
		case 5: 
			owner.monthList.updateFooter(true, owner.endReached, owner.noData);
			break;
			
		case 6:
			// Needs owner.adapter from an earlier code 3 message.
			owner.adapter.notifyDataSetChanged();
			owner.monthList.updateFooter(false, owner.endReached, owner.noData);
			owner.dismissProgress();
			break;
		}
	}
}
