package com.lordavex.nature.activity;

import android.widget.AbsListView;

final class RecommendScrollListener implements android.widget.AbsListView.OnScrollListener{
    
	final MyRecommend activity;
	
	RecommendScrollListener(MyRecommend recommend)
	{
		this.activity = recommend;
	}

	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // True when the last row is on screen. For example, first row 5 plus 10 visible rows
        // equals 15 total.
        if(i + j == k)
        	this.activity.atBottom = true;
        else
        	this.activity.atBottom = false;
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // State 0 is SCROLL_STATE_IDLE, so loading starts only once scrolling stops at the bottom.
        if(i == 0 && this.activity.atBottom)
        {
        	this.activity.footerView.setVisibility(0);
        	// endReached is set after a page shorter than pageSize arrives. The footer then
        	// reports that all data is shown instead of loading again.
        	if(this.activity.endReached)
            {
            	this.activity.footerProgress.setVisibility(8);
            	this.activity.footerText.setText("已经显示全部数据");
            } 
        	else
            {
            	this.activity.footerProgress.setVisibility(0);
            	this.activity.footerText.setText("正在加载数据...");
            	MyRecommend mr=this.activity;
            	// The page number advances before the request, so the result handler sees the new
            	// page.
            	mr.pageNo=mr.pageNo + 1;
            	this.activity.loadRecommendData();
            }
        }
    }

}
