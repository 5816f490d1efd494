package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class LoadPageTask  implements Runnable
{

	final PackDetail activity;
	
    LoadPageTask(PackDetail activity)
	{
		this.activity = activity;
	}

    /**
     * Fetches the pack detail and posts the result to the activity's handler.
     */
    public final void run()
    {
        Map map = PersonApi.getInstance().getPackDetail();
        activity.handler.post(new LoadPageResultTask(this, map));
    }
}
