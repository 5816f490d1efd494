/*
 * Binds monthly payment rows for MyPay and reuses a MonthViewHolder kept in each row's tag. The
 * row count comes from the list passed to the constructor, but each row's data is read from
 * pay.dataList by position, so the two must be the same size. Each row joins map fields with fixed
 * labels, and for user type "3" the second line also gets a group or personal suffix.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class MonthListAdapter extends BaseAdapter
{
    public MonthListAdapter(MyPay pay, Context context, List list)
    {
        this.pay = pay;
        this.context = context;
        items = list;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        // Returns the position itself, not the row map.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MonthViewHolder holder;
        Map map;
        View row;
        
        if(convertView == null)
        {
        	// The six TextViews are looked up once per inflated row, and recycled rows take them
        	// from the tag.
        	row = View.inflate(this.context, R.layout.bba_bonc_month_list, null);
        	holder = new MonthViewHolder(this);
            holder.info1 = (TextView)row.findViewById(R.id.month_detail_info1);
            holder.info2 = (TextView)row.findViewById(R.id.month_detail_info2);
            holder.info3 = (TextView)row.findViewById(R.id.month_detail_info3);
            holder.info4 = (TextView)row.findViewById(R.id.month_detail_info4);
            holder.info5 = (TextView)row.findViewById(R.id.month_detail_info5);
            holder.info6 = (TextView)row.findViewById(R.id.month_detail_info6);
            row.setTag(holder);
        } 
        else
        {
        	 holder = (MonthViewHolder)convertView.getTag();
        	 row = convertView;
        }
        map = (Map) pay.dataList.get(position);
        holder.info1.setText((CharSequence)map.get("month_info1"));
        String info = (String)map.get("month_info2");
        // Example: with month_info2 "X", month_info9 "3" gives "X", a space and the group string,
        // any other non-empty value adds the personal string instead, and a null or empty one
        // leaves "X" as it is.
        if("3".equals(AppState.getInstance().getUserInfo().getUserType()))
        {
            String category = (String)map.get("month_info9");
            if(category != null && !"".equals(category))
            {
                if(category.equals("3"))
                    info= info + " " + this.pay.getResources().getString(R.string.bba_bonc_group);
                else
                    info= info + " " + this.pay.getResources().getString(R.string.bba_bonc_personal);
            }
        }
        holder.info2.setText(info);
        // Each count line puts a raw string field between a fixed prefix and a unit, and a missing
        // field shows as the text "null".
        holder.info3.setText((new StringBuilder("成功")).append((String)map.get("month_info3")).append("笔").toString());
        holder.info4.setText((new StringBuilder("未成功")).append((String)map.get("month_info4")).append("笔").toString());
        holder.info5.setText((new StringBuilder("已结算人民币")).append((String)map.get("month_info5")).append("元").toString());
        holder.info6.setText((new StringBuilder("未返佣")).append((String)map.get("month_info6")).append("笔").toString());
        return row;
    }


    private Context context;
    private List items;
	final MyPay pay;
}
