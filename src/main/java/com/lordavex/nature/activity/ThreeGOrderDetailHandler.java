/*
 * Maps message codes to the UI steps of ThreeGOrderDetail. Code 0 opens an indeterminate progress
 * dialog, and code 1 shows the loaded detail and then dismisses it. Code 2, sent by
 * ThreeGOrderDetailCallback on failure, dismisses the dialog and toasts the WRONGINFO text.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ThreeGOrderDetailHandler extends Handler {
    final ThreeGOrderDetail owner;
    
    ThreeGOrderDetailHandler(ThreeGOrderDetail owner) {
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
			owner.showDetail();
			owner.dismissDialog();
			break;
		case 2:
			// 加载数据失败
			owner.dismissDialog();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
    }
}
