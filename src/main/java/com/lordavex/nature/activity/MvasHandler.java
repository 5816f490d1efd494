/*
 * Receives the outcome of a MvasLoadThread page request on the handler's thread and applies it to
 * the Mvas screen. Message 0 carries the new page's items, which are appended to the screen's
 * list. Messages 1, 2 and 3 report a parse error, no data and a network error.
 */
package com.lordavex.nature.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class MvasHandler extends Handler {
	final Mvas activity;

	MvasHandler(final Mvas activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.what != 0 && this.activity.pageNo > 1) {
			this.activity.pageNo--; // a later page is asked for again on the next scroll
		}
		switch (msg.what) {
		case 0:
			this.activity.loadingDialog.dismiss();
			List items = (List) msg.obj;
			// An empty first page means there is nothing at all, so the footer shows a no-data
			// message without the spinner.
			if (this.activity.pageNo == 1 && items.size() == 0) {
				this.activity.footerView.setVisibility(View.VISIBLE);
				this.activity.footerProgress.setVisibility(View.GONE);
				this.activity.footerText.setText("暂无增值推荐数据");
			}
			this.activity.items.addAll(items);
			// Page 1 builds the adapter over the shared items list. Later pages only append to
			// that list and tell the existing adapter to redraw.
			if (this.activity.pageNo == 1) {
				this.activity.adapter = new BusinessRecAdapter(
						this.activity, this.activity,
						this.activity.items);
				this.activity.resultList.setAdapter(this.activity.adapter);
			} else {
				this.activity.adapter.notifyDataSetChanged();
			}
			break;
		case 1:
			this.activity.loadingDialog.dismiss();
			Toast.makeText(this.activity, "解析错误", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			this.activity.loadingDialog.dismiss();
			Toast.makeText(this.activity, "没有数据", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			this.activity.loadingDialog.dismiss();
			Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
