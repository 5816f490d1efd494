/*
 * TaskCallback for Pay_Month_Detail: loadResult runs loadPayInfo, and onResult sends the handler
 * message 1 for the result "0", or message 2 with the result under WRONGINFO.
 */
package com.lordavex.nature.activity;

import android.os.Message;

import com.lordavex.zhl.common.TaskCallback;

final class PayMonthCallback  implements TaskCallback {
	final Pay_Month_Detail activity;
	
	PayMonthCallback(Pay_Month_Detail detail)
	{
		this.activity = detail;
	}
	public final String loadResult()
    {
		return activity.loadPayInfo();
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
