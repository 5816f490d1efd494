package com.lordavex.nature.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class GoodsNumberWatcher implements TextWatcher 
{
	final GoodsThreeG activity;

	GoodsNumberWatcher(GoodsThreeG paramGoodsThreeG) 
	{
		activity = paramGoodsThreeG;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) 
	{

	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,int paramInt1, int paramInt2, int paramInt3) 
	{

	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,int paramInt2, int paramInt1, int paramInt3) 
	{
		//如果号码框改变而且有输入
		if(!"".equals(paramCharSequence.toString()))
		{
			activity.addButton.setEnabled(true);
			activity.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
						
		}
		else
		{
			activity.addButton.setEnabled(false);
			activity.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
		}
	}
}
