/*
 * Applies a MyGoodsLoadThread result to the MyGoods screen on the handler's thread. Code 0 appends
 * the new page to recommendItems. Codes 1 to 3 show parse, no-data or network errors, and any
 * failure after page 1 steps pageNo back.
 */
package com.lordavex.nature.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

final class MyGoodsHandler extends Handler
{
	final MyGoods activity;
	
	MyGoodsHandler(final MyGoods activity)
	{
		this.activity = activity;
	}
	
	public final void handleMessage(final Message msg)
	{
		if (msg.what != 0 && this.activity.pageNo > 1)
		{
			this.activity.pageNo--; // a later page is asked for again on the next scroll
		}
		switch (msg.what)
		{
			//根据what判断是吧数据加载到listView还是显示错误提示
			case 0:
				this.activity.loadingDialog.dismiss();
				this.activity.recommendItems.addAll((List) msg.obj);
				if (this.activity.pageNo == 1)
				{
					// The load-more footer is added before setAdapter, since older ListView
					// versions accept footers only when they are added before an adapter is set.
					this.activity.recommendListView.addFooterView(this.activity.loadMoreFooter);
					// Later pages reuse this adapter, which wraps the same recommendItems list
					// that they append to.
					this.activity.recommendAdapter = new GoodsRecAdapter(
							this.activity, this.activity,
							this.activity.recommendItems);
					this.activity.recommendListView.setAdapter(this.activity.recommendAdapter);
				}
				else
				{
					this.activity.recommendAdapter.notifyDataSetChanged();//使调用的数据生效
				}
				break;
			case 1: 
				this.activity.loadingDialog.dismiss();
				Toast.makeText(this.activity, "解析错误", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				this.activity.loadingDialog.dismiss();
				Toast.makeText(this.activity, "没有数据", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				this.activity.loadingDialog.dismiss();
				Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
