/*
 * Lists OtherMore's menuItems and shows each map's content value as the text of a row.
 */
package com.lordavex.nature.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

final class OtherMoreAdapter extends BaseAdapter {
	
     final OtherMore activity;
 	LayoutInflater inflater = null;
     
	public OtherMoreAdapter(OtherMore activity)
	{
		this.activity = activity;
		 this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount()
    {
		return activity.menuItems.size();
    }

    public final Object getItem(int position)
    {
        // getItem and getItemId return null and 0 for every position, so click handling has to
        // read menuItems by position.
        return null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	// convertView is not reused: each call inflates a new row, and content must be present in
    	// every map.
    	View itemView = inflater.inflate(R.layout.bba_bonc_other_item, null);
		TextView contentView = (TextView) itemView.findViewById(R.id.other_tv);
		Map map = (Map) activity.menuItems.get(position);
		 contentView.setText(map.get("content").toString());
		 return itemView;
    }

   
}
