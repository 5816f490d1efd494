/*
 * Drives paging on the Mvas list. onScroll records whether the last row is visible, and when
 * scrolling stops there the listener either shows the end message or requests the next page.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;

final class MvasScrollListener implements AbsListView.OnScrollListener {
	final Mvas activity;

	MvasScrollListener(final Mvas activity) {
		this.activity = activity;
	}

	public final void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// For example, rows 10 to 19 visible out of 20 gives 10 + 10 == 20, so atBottom is set. An
		// empty list also counts, since 0 + 0 == 0.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			this.activity.atBottom = true;
		} else {
			this.activity.atBottom = false;
		}
	}

	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (this.activity.atBottom) {
				this.activity.footerView.setVisibility(View.VISIBLE);
				if (this.activity.endReached) {
					this.activity.footerProgress.setVisibility(View.GONE);
					this.activity.footerText.setText("已经显示全部数据");
				} else {
					this.activity.footerProgress.setVisibility(View.VISIBLE);
					this.activity.footerText.setText("正在加载数据...");
					// The page number moves forward before the query, and MvasHandler moves it
					// back if that request fails.
					this.activity.pageNo++;
					this.activity.queryRecommend();
				}
			}
		}
	}
}
