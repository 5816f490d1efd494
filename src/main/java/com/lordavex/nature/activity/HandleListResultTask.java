package com.lordavex.nature.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

final class HandleListResultTask implements Runnable
{

	HandleListResultTask( FetchListTask parent,  Map result)
	{
		this.parent = parent;
	    this.result = result;
	}


	public final void run()
    {
        // The footer is hidden first, and the "8" path and an empty first page show it again.
        parent.activity.loadingDialog.dismiss();
        parent.activity.footerView.setVisibility(View.GONE);
        // "9" reports a parse error, "8" shows the no-data footer, and any other non-"10" value
        // reports a network error. None of these paths touches data, and a later page is asked
        // for again on the next scroll.
        if(!"10".equals(result.get("info").toString()))
        {
            if(parent.activity.pageNo > 1)
                parent.activity.pageNo--;
            if("9".equals(result.get("info").toString()))
            	Toast.makeText(parent.activity, "解析错误", Toast.LENGTH_SHORT).show();
             else
            if("8".equals(result.get("info").toString()))
            	{
            	 parent.activity.footerView.setVisibility(View.VISIBLE);
                 parent.activity.footerProgress.setVisibility(View.GONE);
            	 parent.activity.footerText.setText("暂无一级推荐业务数据");
            	 Toast.makeText(parent.activity, "没有数据", Toast.LENGTH_SHORT).show();
            	}
             else
            	 Toast.makeText(parent.activity, "网络错误", Toast.LENGTH_SHORT).show();
            return;
        }
        List list = (List)result.get("list");
        if(list != null)
        {
        	
            // A page shorter than pageSize is the last one. Setting endReached to true keeps the
            // scroll listener from requesting more.
            if(list.size() < parent.activity.pageSize)
            {
                if(parent.activity.pageNo == 1 && list.size() == 0)
                {
                	parent.activity.footerView.setVisibility(View.VISIBLE);
                	parent.activity.footerProgress.setVisibility(View.GONE);
                	parent.activity.footerText.setText("暂无一级推荐业务数据");
                }
                parent.activity.endReached = true;
            } 
            else
            {
            	parent.activity.endReached = false;
            }
            parent.activity.data.addAll(list);
        }
        // Page 1 gets a new adapter. Later pages only notify, because their rows were appended to
        // the same data list. A null list still sets or notifies the adapter.
        if(parent.activity.pageNo == 1)
        {
        	parent.activity.adapter = new RecommendAdapter(parent.activity, parent.activity);
        	parent.activity.recommendList.setAdapter(parent.activity.adapter);
        } 
        else
        {
        	parent.activity.adapter.notifyDataSetChanged();
            return;
        }
    }
    
	final FetchListTask parent;
    private final Map result;
}
