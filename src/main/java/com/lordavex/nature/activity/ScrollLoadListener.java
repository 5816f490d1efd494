/*
 * Load-on-scroll for GroupCustomer. onScroll keeps atBottom current. When scrolling goes idle with
 * the last item visible, the footer is shown and, unless endReached is set, pageNo is advanced and
 * the next page loaded.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;

final class ScrollLoadListener implements AbsListView.OnScrollListener {

	final GroupCustomer owner;

	ScrollLoadListener(GroupCustomer groupCustomer) {
		super();
		this.owner = groupCustomer;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The last item is visible when first plus visible equals total. For example, 5 + 10 == 15
		// means the bottom is reached.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			this.owner.atBottom = true;
		} else {
			this.owner.atBottom = false;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.owner.atBottom) {
			this.owner.footerView.setVisibility(View.VISIBLE);
			if (!this.owner.endReached) {
				this.owner.footerProgress.setVisibility(View.VISIBLE);
				this.owner.footerText.setText("正在加载数据...");
				// QueryGroupResultTask reverts this increment if the request fails, so pageNo
				// keeps pointing at the last page loaded.
				this.owner.pageNo++;
				GroupCustomer.loadPage(this.owner);
			} else {
				this.owner.footerProgress.setVisibility(View.GONE);
				this.owner.footerText.setText("已经显示全部数据");
			}
		}
	}
}
