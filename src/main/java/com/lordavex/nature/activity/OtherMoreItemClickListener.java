/*
 * Passes a click on an OtherMore list row to the static OtherMore.handleItemClick with the row
 * position; the view and id are ignored.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AdapterView;

final class OtherMoreItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final OtherMore activity;
	
    OtherMoreItemClickListener(OtherMore activity)
	{
		this.activity = activity;
	}

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        OtherMore.handleItemClick(activity, position);
    }
    
   
}
