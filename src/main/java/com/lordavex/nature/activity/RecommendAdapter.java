/*
 * Shows MyRecommend's data, a list of maps, as rows with a name and an amount.
 * HandleListResultTask creates it for the first page and calls notifyDataSetChanged for later
 * pages, so getCount reads the activity's current list. Rows are recycled through a
 * RecommendViewHolder kept in each view's tag.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

public final class RecommendAdapter extends BaseAdapter
{

    /**
     * activity supplies the data, and context is used only to inflate rows; MyRecommend passes
     * itself for both.
     */
    public RecommendAdapter(MyRecommend activity,Context context)
    {
    	this.activity = activity;
        this.context = context;
    }

    public final int getCount()
    {
        return this.activity.data.size();
    }

    /**
     * getItem and getItemId carry no data, so the click listener reads data by position instead.
     */
    public final Object getItem(int position)
    {
        return null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RecommendViewHolder holder;
        View view;
        
        if(convertView == null)
        {
        	view = View.inflate(context, R.layout.bba_bonc_bus_first_item, null);
        	holder = new RecommendViewHolder(this);
            holder.label = (TextView)view.findViewById(R.id.myrecommend_label);
            holder.moneyView = (TextView)view.findViewById(R.id.money);
            view.setTag(holder);
        } 
        else
        {
        	holder = (RecommendViewHolder)convertView.getTag();
        	view = convertView;
        }
        
        // Entries with BST_ADD_LOGO "1" hide the amount, the others show it again on a reused row.
        // Each entry needs BST_ADD_LOGO, BST_NAME and BST_RET_MONEY_1.
        if(((Map)activity.data.get(position)).get("BST_ADD_LOGO").toString().equals("1"))
        {
        	holder.moneyView.setVisibility(View.GONE);
        }
        else
        {
        	holder.moneyView.setVisibility(View.VISIBLE);
        }
        holder.label.setText(((Map)activity.data.get(position)).get("BST_NAME").toString());
        // The amount is set even while hidden, so a row that is reused and shown again gets the
        // right value.
        holder.moneyView.setText(((Map)activity.data.get(position)).get("BST_RET_MONEY_1").toString());
        return view;
    }

    final MyRecommend activity;
    private Context context;
}
