package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.HashMap;
import java.util.Map;

final class FetchRecommendTask implements Runnable { 
	final MyRecommend activity;
	
	FetchRecommendTask(MyRecommend myRecommend)
	{
		activity = myRecommend;
	}

	/**
	 * Requests banner images for the current phone number, which is "" when unset, and posts the
	 * result to the activity's handler.
	 */
	public final void run() {
        Map tempParams = new HashMap();
        tempParams.put("phoneno", AppState.getInstance().getUserPhone());
        PersonApi api = PersonApi.getInstance();
        Map result = api.getBannerPic(tempParams);
        activity.handler.post(new ProcessImageUrlsTask(this, result));
    }

}
