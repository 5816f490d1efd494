package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Row adapter for the monthly pay list. Each row shows six labels taken from one map in the owning
 * MyPay's dataList.
 */
final class MonthListAdapter extends BaseAdapter
{
    public MonthListAdapter(MyPay pay, Context context, List list)
    {
        this.pay = pay;
        this.context = context;
        items = list;
    }

    /**
     * Counts the list passed to the constructor, but getView reads pay.dataList, so both must hold
     * the same entries in the same order.
     */
    public final int getCount()
    {
        return this.items.size();
    }

    /**
     * Returns the position itself, not the row map.
     */
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MonthViewHolder monthviewholder;
        Map map;
        View view1;
        
        // A recycled row already carries its MonthViewHolder as tag, so the six view lookups run
        // only once per inflated row.
        if(view == null)
        {
        	view1 = View.inflate(this.context, R.layout.bba_bonc_month_list, null);
        	monthviewholder = new MonthViewHolder(this);
            monthviewholder.info1 = (TextView)view1.findViewById(R.id.month_detail_info1);
            monthviewholder.info2 = (TextView)view1.findViewById(R.id.month_detail_info2);
            monthviewholder.info3 = (TextView)view1.findViewById(R.id.month_detail_info3);
            monthviewholder.info4 = (TextView)view1.findViewById(R.id.month_detail_info4);
            monthviewholder.info5 = (TextView)view1.findViewById(R.id.month_detail_info5);
            monthviewholder.info6 = (TextView)view1.findViewById(R.id.month_detail_info6);
            view1.setTag(monthviewholder);
        } 
        else
        {
        	 monthviewholder = (MonthViewHolder)view.getTag();
        	 view1 = view;
        }
        map = (Map) pay.dataList.get(i);
        monthviewholder.info1.setText((CharSequence)map.get("month_info1"));
        String info = (String)map.get("month_info2");
        // Only platform id "3" gets a suffix. Category "3" appends the group string and any other
        // non-empty category appends the personal string. A null or empty category adds nothing.
        if("3".equals(AppState.getInstance().getUserInfo().getPlatformId()))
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
        monthviewholder.info2.setText(info);
        monthviewholder.info3.setText((new StringBuilder("成功")).append((String)map.get("month_info3")).append("笔").toString());
        monthviewholder.info4.setText((new StringBuilder("未成功")).append((String)map.get("month_info4")).append("笔").toString());
        monthviewholder.info5.setText((new StringBuilder("已结算人民币")).append((String)map.get("month_info5")).append("元").toString());
        monthviewholder.info6.setText((new StringBuilder("未返佣")).append((String)map.get("month_info6")).append("笔").toString());
        return view1;
    }


    private Context context;
    private List items;
	final MyPay pay;
}
