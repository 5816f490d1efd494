/*
 * Pages the MyGoods list. onScroll notes whether the last row is showing, and once scrolling stops
 * there the listener either reports the last page or bumps pageNo and loads the next one.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

final class MyGoodsScrollListener implements AbsListView.OnScrollListener
{
	final MyGoods activity;
	
	MyGoodsScrollListener(final MyGoods activity)
	{
		this.activity = activity;
	}
	
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		//判断listView是否滚动到列表底部
		if (firstVisibleItem + visibleItemCount == totalItemCount)
		{
			this.activity.atBottom = true;
		}
		else
		{
			this.activity.atBottom = false;
		}
	}
	
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& this.activity.atBottom) {
			this.activity.loadMoreFooter.setVisibility(View.VISIBLE);
			if (this.activity.endReached) {
				// At the end, the footer that was just shown is hidden again and a last-page toast
				// appears, so no request is made.
				this.activity.loadMoreFooter.setVisibility(View.GONE);
				Toast.makeText(this.activity, "已经是最后一页", Toast.LENGTH_SHORT)
						.show();
			}
			else
			{
				this.activity.pageNo++;
				this.activity.loadRecommendList();// 加载数据
			}
		}
	}
}
