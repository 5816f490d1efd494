/*
 * Holds a recommend row's name and amount TextViews so that RecommendAdapter finds them once per
 * inflated row.
 */
package com.lordavex.nature.activity;

import android.widget.TextView;

final class RecommendViewHolder
{

    
    final RecommendAdapter adapter;
	
    RecommendViewHolder(RecommendAdapter adapter)
	{
		this.adapter = adapter;
	}

    TextView label;
    TextView moneyView;
}
