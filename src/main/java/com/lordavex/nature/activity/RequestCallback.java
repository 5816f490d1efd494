/*
 * AccountCallback for OtherMore: a successful login and an already-existing result both call
 * OtherMore.openMyInfo, and each error kind shows its own short toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AccountCallback;

final class RequestCallback implements AccountCallback
{

	final OtherMore activity;
	
    RequestCallback(OtherMore activity)
	{
		this.activity = activity;
	}
	public final void onLoginSuccess()
    {
    	OtherMore.openMyInfo(activity);
    }

    public final void onParamError()
    {
    	Toast.makeText(activity, "参数出错", Toast.LENGTH_SHORT).show();
    }

    public final void onNoData()
    {
    	Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
    }

    public final void onNetworkError()
    {
    	//网络请求异常
    	Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
    }

    public final void onParseError()
    {    //解析异常
    	Toast.makeText(activity, "json解析错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handled the same way as onLoginSuccess, so this outcome is not reported as an error.
     */
    public final void onAlreadyExists()
    {
    	  OtherMore.openMyInfo(activity);
    }
}
