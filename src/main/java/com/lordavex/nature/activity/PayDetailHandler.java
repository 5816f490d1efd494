/*
 * Performs the UI steps of Pay_Today_Detail, chosen by message code. Code 0 opens a progress
 * dialog. Code 1, after a first load, installs a fresh adapter. Code 4, after a further page,
 * notifies the existing one. Code 2 shows the WRONGINFO text. Code 5 only redraws the footer.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class PayDetailHandler extends Handler {
    final Pay_Today_Detail owner;
    
    PayDetailHandler(Pay_Today_Detail owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			owner.progressDialog = ProgressDialog.show(owner, "计算数据中", "请稍候...", true);
			break;
		case 1:
			owner.adapter = new PayDetailAdapter(owner, owner, owner.items);
			owner.payList.setAdapter(owner.adapter);
			Log.e("isEnd 1", owner.reachedEnd + "");
			owner.payList.updateFooter(false, owner.reachedEnd, owner.noData);
			// Case 1 reads progressDialog, which only case 0 sets.
			if (owner.progressDialog.isShowing()) {
				owner.dismissDialog();
			}
			break;
		case 2:
			owner.payList.updateFooter(false, owner.reachedEnd, owner.noData);
			owner.dismissDialog();
			Toast.makeText(owner, msg.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Log.e("isEnd 1", owner.reachedEnd + "");
			owner.adapter.notifyDataSetChanged();
			owner.payList.updateFooter(false, owner.reachedEnd, owner.noData);
			owner.dismissDialog();
			break;
		case 5:
			// Case 5 is the only case that passes true as the first footer flag.
			owner.payList.updateFooter(true, owner.reachedEnd, owner.noData);
			break;
		default:
			break;
		}
    }
}
