/*
 * Caches the six TextViews of one month row so MonthListAdapter looks them up only once per
 * inflated row.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class MonthViewHolder
{
    TextView info1;
    TextView info2;
    TextView info3;
    TextView info4;
    final MonthListAdapter adapter;
    TextView info5;
    TextView info6;
    
	MonthViewHolder(MonthListAdapter adapter)
	{
		
		this.adapter = adapter;
	}
}
