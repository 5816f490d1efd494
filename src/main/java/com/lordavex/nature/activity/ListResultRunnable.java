/*
 * Applies one page of bus-type results to the loader's activity. The "info" code in the result map
 * picks the outcome. On "10", the rows under "list" get their check states from
 * BusType.addCheckStates and are appended to busTypeList. The footer and endReached are set from
 * the page size, and the list view's adapter is then built or refreshed. Codes "9" and "8" show
 * their own toasts, and any other code shows a network-error toast.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

final class ListResultRunnable implements Runnable {
    private final Map result;
    final BusTypeLoader owner;
    
    ListResultRunnable(BusTypeLoader owner, Map result) {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public final void run() {
		owner.activity.loadingDialog.dismiss();
		owner.activity.footerView.setVisibility(View.GONE);
		// On any code other than "10", pageNo is stepped back one when it is above 1. For example,
		// a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
		if (!"10".equals(result.get("info").toString()) && owner.activity.pageNo > 1) {
			owner.activity.pageNo--; // a later page is asked for again on the next scroll
		}
		if ("10".equals(result.get("info").toString())) {
			List types = (List) result.get("list");
			if (types != null) {
				BusType.addCheckStates(owner.activity, types);
				// A page shorter than pageSize means the server has no more rows. With pageSize
				// 10, a page of 4 sets endReached with the "all shown" text. An empty first page
				// gets the "no data" text instead.
				if (types.size() < owner.activity.pageSize) {
					if (owner.activity.pageNo == 1 && types.size() == 0) {
						owner.activity.footerView.setVisibility(View.VISIBLE);
						owner.activity.footerProgress.setVisibility(View.GONE);
						owner.activity.footerText.setText("暂无二级推荐业务数据");
					} else {
						owner.activity.footerView.setVisibility(View.VISIBLE);
						owner.activity.footerProgress.setVisibility(View.GONE);
						owner.activity.footerText.setText("已经显示全部数据");
					}
					owner.activity.endReached = true;
				} else
					owner.activity.endReached = false;
				// Rows are appended only after addCheckStates has run on them, so busTypeList only
				// receives rows that already have their states.
				owner.activity.busTypeList.addAll(types);
			}
			// Page 1 builds a new adapter even when "list" was null, while later pages only notify
			// the existing adapter.
			if (owner.activity.pageNo == 1) {
				owner.activity.adapter = new BusTypeAdapter(owner.activity, owner.activity);
				owner.activity.listView.setAdapter(owner.activity.adapter);
			} else {
				owner.activity.adapter.notifyDataSetChanged();
			}
		} else if ("9".equals(result.get("info").toString())) {
			Toast.makeText(owner.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(result.get("info").toString())) {
			Toast.makeText(owner.activity, "没有数据", Toast.LENGTH_SHORT).show();
			owner.activity.footerProgress.setVisibility(View.GONE);
			owner.activity.footerText.setText("暂无二级推荐业务数据");
		} else {
			Toast.makeText(owner.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
    }
}
