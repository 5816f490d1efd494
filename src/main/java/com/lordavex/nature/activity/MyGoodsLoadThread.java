/*
 * Fetches one page of recommendations through PersonApi on a worker thread and passes the outcome
 * to the MyGoods callbackHandler. Alongside the message it sets endReached, which
 * MyGoodsScrollListener checks before requesting another page.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.List;
import java.util.Map;

final class MyGoodsLoadThread extends Thread
{
	final MyGoods activity;
	
	private final Map params;
	
	MyGoodsLoadThread(final MyGoods activity, final Map params)
	{
		this.activity = activity;
		this.params = params;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void run()
	{
		PersonApi personApi = PersonApi.getInstance();
		Map map = personApi.getRecommendList(this.params);
		if ("10".equals(map.get("info").toString()))
		{
			List<Map> items = (List) map.get("list");//从后台获取list数据
			if (items != null)
			{
				// Fewer items than pageSize marks the last page: with a pageSize of 20, a reply of
				// 12 items sets endReached, while a full 20 clears it.
				if (items.size() < this.activity.pageSize)
				{
					this.activity.endReached = true;
				}
				else
				{
					this.activity.endReached = false;
				}
				// the list changes on the UI thread, in the handler
				this.activity.callbackHandler.obtainMessage(0, items).sendToTarget();//传递what值到handler接收
			}
			else
			{
				// A success code with no list is reported the same way as info 8, as no data.
				this.activity.callbackHandler.sendEmptyMessage(2);
			}
		}
		else
		{
			//根据后台返回正确或错误信息判断程序走向
			if ("9".equals(map.get("info").toString()))
			{
				this.activity.callbackHandler.sendEmptyMessage(1);
			}
			else if ("8".equals(map.get("info").toString()))
			{
				this.activity.callbackHandler.sendEmptyMessage(2);
			}
			else
			{
				this.activity.callbackHandler.sendEmptyMessage(3);
			}
		}
	}
}
