package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class FetchListTask implements Runnable
{

	FetchListTask(MyRecommend activity, Map params)
	{
		this.activity = activity;
	   this.params = params;
	}

	/**
	 * Loads one page of first-level types for params and posts the result map to the activity's handler.
	 */
	public final void run()
    {
        Map map = PersonApi.getInstance().getFirstBusType(this.params);
        activity.handler.post(new HandleListResultTask(this, map));
    }
	final MyRecommend activity;
	private final Map params;
}
