/*
 * Shows commission analysis figures for the current user. Each onResume sends message 0 to
 * PayAnalysisHandler and runs PayAnalysisCallback in the background with runInBackground.
 * queryAnalysisData stores the server reply in payData, and bindAnalysisViews copies its fields
 * into the text views. payData is the state shared by the worker call and the view binding.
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

public class Pay_Analysis_Detail extends BaseActivity {
	Map payData;
	ProgressDialog progressDialog;
	/**
	 * Receives the messages of every background load that onResume starts.
	 */
	Handler handler = new PayAnalysisHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(17);
	}
	/**
	 * Has to run on the UI thread after queryAnalysisData has filled payData. Amounts are shown as
	 * 人民币…元 and head counts get 人.
	 */
	protected final void bindAnalysisViews() {
		TextView businessTypeText = (TextView) findViewById(R.id.pay_business);
		businessTypeText.setText((CharSequence) payData.get("CME_BSS_TYPE_NAME"));
		TextView timeText = (TextView) findViewById(R.id.pay_period);
		timeText.setText(
				(CharSequence) payData.get("CME_CYCLESTART")+ "-"
						+ (CharSequence) payData.get("CME_CYCLEEND"));
		
		TextView rateText = (TextView) findViewById(R.id.pay_don);
		rateText.setText((CharSequence) payData.get("CME_SUCCESS_COUNT"));
		
		rateText = (TextView) findViewById(R.id.pay_sendn);
		rateText.setText((CharSequence) payData.get("CME_DEAL_COUNT"));
		
		rateText = (TextView) findViewById(R.id.pay_get);
		rateText.setText("人民币" +(CharSequence) payData.get("CME_COMMISION_AMOUNT")+"元");
		
		rateText = (TextView) findViewById(R.id.pay_noget);
		rateText.setText("人民币" +(CharSequence) payData.get("CME_DECOMMISION_AMOUNT")+"元");
		
		rateText = (TextView) findViewById(R.id.pay_paytime);
		rateText.setText((CharSequence) payData.get("CME_ESTIMATE_SETTLEDATE"));
		
		rateText = (TextView) findViewById(R.id.pay_permonth);
		rateText.setText("人民币" +(CharSequence) payData.get("CME_AVG_MONTH_INCOME")+"元");
		
		rateText = (TextView) findViewById(R.id.pay_nopay_people);
		rateText.setText((CharSequence) payData.get("CME_ARREAR_PERSONS")+"人");
		
		rateText = (TextView) findViewById(R.id.pay_owe);
		rateText.setText("人民币" +(CharSequence) payData.get("CME_ARREAR_AMOUNT")+"元");
		
		rateText = (TextView) findViewById(R.id.pay_allpeople);
		rateText.setText((CharSequence) payData.get("CME_JOIN_COUNT")+"人");
		
		rateText = (TextView) findViewById(R.id.pay_board);
		rateText.setText("您在本业务办理总数排名第"+(CharSequence) payData.get("CME_RANK"));
	}
	/**
	 * Any exception, including one from a dialog that was never created, is swallowed.
	 */
	protected final void dismissProgress(){
		try{
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}catch(Exception e){
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the figures are fetched again each time the screen returns to
		// the foreground.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
		CallbackTask task = new CallbackTask();
		task.setCallback(new PayAnalysisCallback(this));
		runInBackground(Pay_Analysis_Detail.this, task,handler);
		
	}
	/**
	 * Returns "0" when the server's INFO is "1", the INFO text for any other value, and "1" if
	 * anything throws, including when INFO is missing.
	 */
	protected final String queryAnalysisData() {
		String info = "1";
		try{
			Map params = new HashMap();
			params.put("CME_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			payData = new HashMap();
			RemoteDataClient.getInstance();
			payData = RemoteDataClient.fetchCommissionEffect(params);
			if(payData.get("INFO").equals("1")){
				info = "0";
			}else{
				info = (String)payData.get("INFO");
			}
		}catch(Exception e){
		}
		return info;
	}
}
