package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

/**
 * Rows for the first-level list read straight from activity.data, so getCount follows every
 * addAll.
 */
public final class RecommendAdapter extends BaseAdapter
{

    public RecommendAdapter(MyRecommend myrecommend,Context context)
    {
    	this.activity = myrecommend;
        this.context = context;
    }

    public final int getCount()
    {
        return this.activity.data.size();
    }

    /**
     * Returns no item; click handling reads activity.data by position instead.
     */
    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        RecommendViewHolder recommendviewholder;
        View view1;
        
        if(view == null)
        {
        	view1 = View.inflate(context, R.layout.bba_bonc_bus_first_item, null);
        	recommendviewholder = new RecommendViewHolder(this);
            recommendviewholder.label = (TextView)view1.findViewById(R.id.myrecommend_label);
            recommendviewholder.moneyView = (TextView)view1.findViewById(R.id.money);
            view1.setTag(recommendviewholder);
        } 
        else
        {
        	recommendviewholder = (RecommendViewHolder)view.getTag();
        	view1 = view;
        }
        
        // Entries with BST_ADD_LOGO "1" hide the amount, the others show it again on a reused row.
        // Each entry needs BST_ADD_LOGO, BST_NAME and BST_RET_MONEY_1.
        if(((Map)activity.data.get(i)).get("BST_ADD_LOGO").toString().equals("1"))
        {
        	recommendviewholder.moneyView.setVisibility(View.GONE);
        }
        else
        {
        	recommendviewholder.moneyView.setVisibility(View.VISIBLE);
        }
        recommendviewholder.label.setText(((Map)activity.data.get(i)).get("BST_NAME").toString());
        recommendviewholder.moneyView.setText(((Map)activity.data.get(i)).get("BST_RET_MONEY_1").toString());
        return view1;
    }

    final MyRecommend activity;
    private Context context;
}
