package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class FetchListTask implements Runnable
{

	FetchListTask(MyRecommend myrecommend, Map map1)
	{
		this.activity = myrecommend;
	   this.params = map1;
	}

	/**
	 * Loads one page of first-level types for params and posts the result map to the activity's handler.
	 */
	public final void run()
    {
        PersonApi personapi1 = PersonApi.getInstance();
        Map map = personapi1.getFirstBusType(this.params);
        activity.handler.post(new HandleListResultTask(this, map));
    }
	final MyRecommend activity;
	private final Map params;
}
