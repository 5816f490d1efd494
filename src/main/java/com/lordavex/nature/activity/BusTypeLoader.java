package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class BusTypeLoader implements Runnable
{

	BusTypeLoader(BusType activity, Map params)
	{
		this.activity = activity;
	    this.params = params;
	}

	/**
	 * Fetches second-level types for params and hands the result map to handler.
	 */
	public final void run()
    {
        PersonApi personapi = PersonApi.getInstance();
        Map map = personapi.getSecondBusType(this.params);
        activity.handler.post(new ListResultRunnable(this, map));
    }

    private final Map params;
    final BusType activity;
}
