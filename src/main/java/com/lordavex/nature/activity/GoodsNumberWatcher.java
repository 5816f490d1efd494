/*
 * Watches the number field and keeps the add button in step with it. Any non-empty text enables
 * the button and gives it its active background. An empty field disables the button and switches
 * it to the other drawable.
 */
package com.lordavex.nature.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class GoodsNumberWatcher implements TextWatcher 
{
	final GoodsThreeG activity;

	GoodsNumberWatcher(GoodsThreeG activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) 
	{

	}

	@Override
	public final void beforeTextChanged(CharSequence s,int start, int count, int after) 
	{

	}

	@Override
	public final void onTextChanged(CharSequence s,int start, int before, int count) 
	{
		//如果号码框改变而且有输入
		if(!"".equals(s.toString()))
		{
			activity.addButton.setEnabled(true);
			activity.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
						
		}
		else
		{
			// This runs on every change, so deleting the last character disables the button at
			// once.
			activity.addButton.setEnabled(false);
			activity.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
		}
	}
}
