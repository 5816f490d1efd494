/*
 * Opens the next screen for a tapped MyRecommend row and passes the row's BST_PARENT_ID and
 * BST_NAME in a Bundle: Mvas when BST_ADD_LOGO is "1", BusType otherwise.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class RecommendItemClickListener implements android.widget.AdapterView.OnItemClickListener  
{
	final MyRecommend activity;
	
	RecommendItemClickListener(MyRecommend recommend)
	{
		this.activity = recommend;
	}

	public final void onItemClick(AdapterView adapterview, View view, int position, long l) 
    {
        // Clicks at positions outside data are ignored, so no entry is looked up for them; each
        // entry needs all three keys.
        if(position < this.activity.data.size())
        {
            Bundle bundle = new Bundle();
            bundle.putString("BST_PARENT_ID", ((Map)this.activity.data.get(position)).get("BST_PARENT_ID").toString());
            bundle.putString("BST_NAME", ((Map)this.activity.data.get(position)).get("BST_NAME").toString());
            if(((Map)this.activity.data.get(position)).get("BST_ADD_LOGO").toString().equals("1"))
            	this.activity.openActivity(com.lordavex.nature.activity.Mvas.class, bundle);
            else
            	this.activity.openActivity(com.lordavex.nature.activity.BusType.class, bundle);
        }
    }
}
