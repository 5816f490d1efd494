/*
 * Drives load-on-scroll for MidPerson. onScroll records whether the last item is visible. When
 * scrolling stops at the bottom, the footer is shown and either the next page is requested or the
 * footer reports that all data is shown.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;

final class PersonScrollListener implements AbsListView.OnScrollListener {

	final MidPerson owner;

	PersonScrollListener(MidPerson person) {
		super();
		this.owner = person;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first 12, visible 8 and total 20 sum to 20, so atBottom is true. An empty
		// list (0+0==0) also counts as at the bottom.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			owner.atBottom = true;
		} else {
			owner.atBottom = false;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && owner.atBottom) {
			owner.footerView.setVisibility(View.VISIBLE);
			if (!owner.endReached) {
				owner.footerProgress.setVisibility(View.VISIBLE);
				owner.footerText.setText("正在加载数据...");
				// pageNo is incremented before loading, and PersonLoadResultTask decrements it
				// again if the request fails.
				owner.pageNo++;
				MidPerson.loadPage(owner);
			} else {
				owner.footerProgress.setVisibility(View.GONE);
				owner.footerText.setText("已经显示全部数据");
			}
		}
	}
}
