/*
 * Load-more trigger for the owning list. onScroll records the last visible and last overall
 * positions. When scrolling comes to rest with the footer visible, the owner's refresh listener is
 * called, unless no more data remains or a refresh is already running.
 */
package com.lordavex.zhl.common;

import android.widget.AbsListView;

/**
 * 列表滚动监听器
 * 
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	/** 当前扩展列表 */
	final MyExtandList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前扩展列表
	 */
	ListScrollListener(MyExtandList owner) {
		this.owner = owner;
	}
	
	/**
	 * 滚动事件
	 * @param view 当前滚动组件
	 * @param firstVisibleItem 第一个可视的指针
	 * @param visibleItemCount 可视组件数量
	 * @param totalItemCount 总的组件数量
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible 10, 6 visible and 20 total give a last visible position of 15 and
		// a footer of 19, so nothing loads yet.
		owner.lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
		owner.footerPosition = totalItemCount - 1;
	}

	/**
	 * 滚动状态改变事件
	 * @param view 当前滚动组件
	 * @param scrollState 滚动状态
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// The trigger needs both conditions at once, so a fling that passes the footer without
		// stopping there loads nothing.
		if (owner.lastVisiblePosition == owner.footerPosition && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			/*判断是否需刷新及刷新中标识*/
			if (!owner.hasNoMore & !owner.isRefreshing) {
				owner.callRefreshListener();
			}
		}
	}
}
