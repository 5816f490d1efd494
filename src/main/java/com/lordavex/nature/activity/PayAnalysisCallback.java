/*
 * TaskCallback for Pay_Analysis_Detail: loadResult runs queryAnalysisData, and onResult sends the
 * handler message 1 for the result "0", or message 2 with the result under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayAnalysisCallback implements TaskCallback { 
	final Pay_Analysis_Detail activity;
	
	PayAnalysisCallback(Pay_Analysis_Detail detail)
	{
		this.activity = detail;
	}
	public final String loadResult()
    {
        return activity.queryAnalysisData();
    }

    public final void onResult(String result)
    {
        Message message = new Message();
        // The result must be non-null, since equals is called on it.
        if(result.equals("0"))
            message.what = 1;
        else
        {
            message.what = 2;
            message.getData().putString("WRONGINFO", result);
        }
        activity.handler.sendMessage(message);
    }

}
