/*
 * Shows one month's agent commission summary. Each onResume sends message 0 to the handler and
 * then runs a CallbackTask carrying a PayMonthCallback through runInBackground. loadPayInfo
 * fetches the current month's commission for the logged-in user and stores the reply in the shared
 * info field. showPayInfo reads that field, so it depends on a completed loadPayInfo.
 * dismissDialog closes the progress dialog if one is showing.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lordavex.nature.api.RemoteDataClient;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.CallbackTask;

import java.util.HashMap;
import java.util.Map;

/**
 *   代办返佣每月详情画面
 */
public class Pay_Month_Detail extends BaseActivity{
	
	/**
	 * 数据查询返回值
	 */
	Map info;
	
	/**
	 * 进度条
	 */
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置页面
		configurePage(15);
	}
	
	/**
	 *  页面初始化
	 */
	@Override
	protected void onResume(){
		super.onResume();
		
		//进度条初始化并显示
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
		
		//后台获取返佣数据并在页面显示
		CallbackTask request = new CallbackTask();
		request.setCallback(new PayMonthCallback(this));
		// Placed in onResume, so the data is fetched again every time the screen comes back to the
		// foreground.
		runInBackground(this, request, handler);
	
	}
	
	/**
	 * 代办返佣每月详情画面请求执行回调
	 */
	Handler handler=new PayMonthHandler(this);
	
	/**
	 *  加载代办返佣每月详情
	 */
	protected final String loadPayInfo(){
		// Returned codes: "0" when INFO is "1", the server's own INFO value otherwise, and "1"
		// when anything throws. For example, INFO "1" yields "0".
		String status = "1";
		try {
			//获取传递参数
			Map queryMap = new HashMap();
			queryMap.put("COI_NATURE_FID", getDataHelper().getUserInfo().getUserId());
			
			// The empty map is replaced at once by the fetch result, so info holds whatever
			// RemoteDataClient returned.
			info = new HashMap();
			info = RemoteDataClient.getInstance().fetchCurrentMonthCommission(queryMap);
			
			// If INFO is absent, equals is called on null and throws; the catch below then leaves
			// status at "1".
			if(info.get("INFO").equals("1")){
				status = "0";
			} else {
				status = (String) info.get("INFO");
			}
		
			
		} catch(Exception e) {
			
		}
		
		return status;
	}
	
	/**
	 *  显示代办返佣每月详情
	 */
	protected final void showPayInfo(){
		((TextView)findViewById(R.id.pay_info1)).setText((CharSequence)info.get("pay_info1"));
		((TextView)findViewById(R.id.pay_info2)).setText((CharSequence)info.get("pay_info2"));
		TextView statusText = (TextView)findViewById(R.id.pay_info4);
		// Only the value "1" shows the settled text; any other value, for example "0", shows
		// unsettled. A missing key throws here.
		if(info.get("pay_info4").equals("1")){
			statusText.setText("已结算");
		} else {
			statusText.setText("未结算");
		}
		((TextView)findViewById(R.id.pay_info3)).setText("人民币" +(CharSequence)info.get("pay_info3") + "元");
		((TextView)findViewById(R.id.pay_info5)).setText((CharSequence)info.get("pay_info5"));
	}
	
	/**
	 *  进度条画面消失
	 */
	protected final void dismissDialog(){
		try {
			// The catch also covers progressDialog being null, because nothing in this class
			// assigns it.
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		} catch(Exception e){
			
		}
	}	
}
