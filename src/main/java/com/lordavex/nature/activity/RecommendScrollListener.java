/*
 * Drives paging for MyRecommend. onScroll records in atBottom whether the last row is visible.
 * When scrolling stops at the bottom, onScrollStateChanged shows the footer and either reports the
 * end or raises pageNo and calls loadRecommendData.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;

final class RecommendScrollListener implements android.widget.AbsListView.OnScrollListener{
    
	final MyRecommend activity;
	
	RecommendScrollListener(MyRecommend recommend)
	{
		this.activity = recommend;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 10, with 5 visible and 15 in total, gives atBottom true; an empty
        // list (0 + 0 == 0) also counts as the bottom.
        if(firstVisibleItem + visibleItemCount == totalItemCount)
        	this.activity.atBottom = true;
        else
        	this.activity.atBottom = false;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(scrollState == SCROLL_STATE_IDLE && this.activity.atBottom)
        {
        	this.activity.footerView.setVisibility(View.VISIBLE);
        	// endReached is set after a page shorter than pageSize arrives. The footer then
        	// reports that all data is shown instead of loading again.
        	if(this.activity.endReached)
            {
            	this.activity.footerProgress.setVisibility(View.GONE);
            	this.activity.footerText.setText("已经显示全部数据");
            } 
        	else
            {
            	this.activity.footerProgress.setVisibility(View.VISIBLE);
            	this.activity.footerText.setText("正在加载数据...");
            	// If the request fails, HandleListResultTask lowers pageNo again, so the same page
            	// is requested on the next scroll.
            	this.activity.pageNo=this.activity.pageNo + 1;
            	this.activity.loadRecommendData();
            }
        }
    }

}
