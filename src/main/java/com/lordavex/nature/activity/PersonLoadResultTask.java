/*
 * Applies one page of the MidPerson customer query on the UI thread. It hides the dialog and
 * footer, appends a successful page to the owner's items, and on page 1 sets the total, the header
 * and a new adapter; later pages only notify the adapter. PersonScrollListener shares pageNo and
 * endReached, which it advances.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

final class PersonLoadResultTask implements Runnable {

	private final Map result;

	final PersonLoadTask owner;

	PersonLoadResultTask(PersonLoadTask task, Map map) {
		super();
		this.owner = task;
		result = map;
	}

	@Override
	public final void run() {
		owner.owner.loadingDialog.dismiss();
		owner.owner.footerView.setVisibility(View.GONE);
		// Undoes the scroll listener's pageNo++ when this page failed. Page 1 is never
		// decremented, so pageNo stays at least 1.
		if (!"10".equals(result.get("info").toString()) && owner.owner.pageNo > 1) {
			owner.owner.pageNo--; // a later page is asked for again on the next scroll
		}
		if ("10".equals(result.get("info").toString())) {
			List list = (List)result.get("list");
			if (list != null) {
				// A page shorter than pageSize is the last one. With pageSize 10, 10 rows leave
				// endReached false and 7 rows set it true. An empty first page also shows "暂无数据"
				// in the footer.
				if (list.size() < owner.owner.pageSize) {
					if (owner.owner.pageNo == 1 && list.size() == 0) {
						owner.owner.footerView.setVisibility(View.VISIBLE);
						owner.owner.footerProgress.setVisibility(View.GONE);
						owner.owner.footerText.setText("暂无数据");
					}

					owner.owner.endReached = true;
				} else {
					owner.owner.endReached = false;
				}
				owner.owner.items.addAll(list);
			}
			if (owner.owner.pageNo == 1) {
				// totalRows is read only on page 1 and must be a numeric string, or parseInt
				// throws NumberFormatException.
				owner.owner.totalCount = Integer.parseInt(result.get("totalRows")
						.toString());
				owner.owner.headerView.setText(AppState.getInstance()
						.getUserNo()
						+ "您好！您共办理了 "
						+ owner.owner.totalCount + " 位客户");
				owner.owner.adapter = new MidPersonAdapter(owner.owner, owner.owner);
				owner.owner.listView.setAdapter(owner.owner.adapter);
			} else {
				owner.owner.adapter.notifyDataSetChanged();
			}
		} else if ("9".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "没有数据", Toast.LENGTH_SHORT)
					.show();
			owner.owner.footerProgress.setVisibility(View.GONE);
			owner.owner.footerText.setText("暂无数据");
		} else {
			Toast.makeText(owner.owner, "网络错误", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
