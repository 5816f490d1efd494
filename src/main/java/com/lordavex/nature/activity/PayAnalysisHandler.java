/*
 * Handles Pay_Analysis_Detail's messages: 0 shows a modal progress dialog, 1 binds the analysis
 * views and then dismisses the dialog, and 2 dismisses it and toasts the WRONGINFO text set by
 * PayAnalysisCallback.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PayAnalysisHandler extends Handler {
		
	
	final Pay_Analysis_Detail activity;
	
	PayAnalysisHandler(Pay_Analysis_Detail detail)
	{
		this.activity = detail;
	}
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Any other what value is ignored.
        switch(message.what)
        {
        case 0:
        	activity.progressDialog = ProgressDialog.show(activity, "计算数据中", "请稍候...", true);
            break;

        case 1:
        	activity.bindAnalysisViews();
        	activity.dismissProgress();
            break;

        case 2:
        	activity.dismissProgress();
        	Toast.makeText(activity, message.getData().getString("WRONGINFO"), Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
