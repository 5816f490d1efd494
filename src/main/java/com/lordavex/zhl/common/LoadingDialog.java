/*
 * Wraps a ProgressDialog built in the constructor with a fixed title resource and the given
 * message. show and dismiss check isShowing first, so repeated calls do nothing.
 */
package com.lordavex.zhl.common;

import android.app.ProgressDialog;
import android.content.Context;

import com.lordavex.nature.activity.R;

public final class LoadingDialog {
	 private Context context;
	 private ProgressDialog pd;
	 private String message;
	
	public LoadingDialog(Context context,String message)
	{
		this.context=context;
		this.message=message;
		pd = new ProgressDialog(this.context);  
		pd.setTitle(R.string.bba_bonc_hint);
		pd.setMessage(this.message); 
	}

	public final void show() {
        if(pd != null && !pd.isShowing()){
            pd.show();
            return;
        } else{
        	return;
        }
    }

    public final void dismiss() {
        if(pd != null && pd.isShowing()){
            pd.dismiss();
            System.out.println("----dismissDialog-----");
        }
    }

	
  
}
