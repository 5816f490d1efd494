/*
 * Shows a pay screen with two tabs that share one content area: a paged month list and a
 * commission analysis panel. The tab buttons pt and pa reach onClick, which swaps the content
 * layout and starts background work through runInBackground, passing a callback task and the
 * shared PayHandler. The month tab pages through loadMonthData, which fills dataList and advances
 * pageNo. The analysis tab calls queryPayInfo, and bindPayInfo reads the payData that queryPayInfo
 * stores. payData, dataList, pageNo and endReached are shared between the worker-side fetches and
 * the view-side methods.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavex.nature.api.RemoteDataClient;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.CallbackTask;
import com.lordavex.zhl.common.ExitDialog;
import com.lordavex.zhl.common.ManageAct;
import com.lordavex.zhl.common.MyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyPay extends BaseActivity implements View.OnClickListener{
	private LinearLayout radioGroup;
	RelativeLayout contentLayout;
	int selectedTab = 0;
	Boolean noData = false;
	List dataList = new ArrayList();
	MonthListAdapter adapter;
	Map payData;
	ProgressDialog progressDialog;
	private int pageNo = 1;
	boolean endReached = false;
	MyList monthList;

	/**
	 * Every background load on this screen posts to this one handler, and messages 0 and 5 are
	 * sent to it before a load starts.
	 */
	Handler handler = new PayHandler(this);
	
	/**初始化底部菜单**/
	private void setMenuSelected( int selectedTab ){
		this.selectedTab = selectedTab;
		// Both buttons are cleared first, so exactly one ends up selected for index 0 or 1, and
		// any other index leaves both unselected.
		Button payMonth = (Button)findViewById( R.id.pt );
		payMonth.setSelected( false );
		Button payAnalysis = (Button)findViewById( R.id.pa);
		payAnalysis.setSelected( false );
		switch( selectedTab ){
			case 0:
				payMonth.setSelected( true );
				break;
			case 1:
				payAnalysis.setSelected( true );
				break;
		}
	}
	private void loadMonthView() {
		// The month layout is inflated with no parent and then added, so the findViewById call for
		// month_list only finds the list once addView has run.
		View payMonthContent = getLayoutInflater().inflate( R.layout.bba_bonc_pay_month, null);
		contentLayout.addView( payMonthContent );
		// Paging restarts at page 1, with endReached cleared and dataList emptied, so coming back
		// to this tab never appends to rows from an earlier visit.
		pageNo = 1;
		endReached = false;
		if(dataList!=null){
			dataList.clear();
		}
		monthList = (MyList) findViewById(R.id.month_list);
		monthList.setOnItemClickListener(new PayItemClickListener(this));
		monthList.setLoadMoreListener(new PayRefreshCallback(this));
		// Message 0 reaches the handler before the reload task starts in the background with the
		// same handler.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
		CallbackTask task = new CallbackTask();
		task.setCallback(new PayReloadTask(this));
		runInBackground(MyPay.this, task,handler);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pt:
			// The tab is rebuilt only when it is not already selected, so tapping the current tab
			// does not reload it.
			if( selectedTab != 0 ){
				setMenuSelected( 0 );
				contentLayout.removeAllViews();
				loadMonthView();
			}
			break;
		case R.id.pa:
			if( selectedTab != 1 ){
				setMenuSelected( 1 );
				// The old content is removed first so that only one tab's layout sits inside
				// contentLayout.
				contentLayout.removeAllViews();
				View payAnalysisContent = getLayoutInflater().inflate( R.layout.bba_bonc_pay_analysis_detail, null );
				contentLayout.addView( payAnalysisContent );
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
				CallbackTask task = new CallbackTask();
				task.setCallback(new PayInitTask(this));
				runInBackground(MyPay.this, task,handler);
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(12);
		// contentLayout has to be found before loadMonthView runs, because loadMonthView adds the
		// month layout into it.
		contentLayout = (RelativeLayout)findViewById( R.id.pay_content );
		loadMonthView();
		radioGroup = (LinearLayout)findViewById( R.id.pay_radioGroup );
		Button payMonth = (Button)findViewById(R.id.pt);
		payMonth.setOnClickListener( this );
		Button payAnalysis = (Button)findViewById(R.id.pa);
		payAnalysis.setOnClickListener( this );
		// Marks the month tab as selected, matching the content that loadMonthView loaded above.
		setMenuSelected( 0 );

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		// Back shows the exit dialog and is consumed, while every other key returns false and is
		// not handled here.
		if( keyCode == KeyEvent.KEYCODE_BACK ){
			ExitDialog exitDialog = new ExitDialog(MyPay.this);
			exitDialog.showExitDialog();
			consume = true;
		}
		return consume;
	}
	/**
	 * Runs one page request: when reload is true it replaces dataList with the returned list,
	 * otherwise it appends the rows. Returns "0" when the server's INFO is "1", the INFO text for
	 * any other value, and "1" when anything throws, for instance when INFO is missing.
	 */
	protected final String loadMonthData(boolean reload) {
		String info = "1";
		try{
			Map params = new HashMap();
			params.put("COI_NATURE_FID",Pay_Today_Detail.getDataHelper().getUserInfo().getUserId());
			// pageNo is sent as a string and only advances after a successful page, so a failed
			// page is requested again next time.
			params.put("pageNo", "" + pageNo);
			payData = new HashMap();
			RemoteDataClient.getInstance();
			payData = RemoteDataClient.fetchMonthList(params);
			if(payData.get("INFO").equals("1")){
				if(reload){
					dataList = (List)payData.get("list");
				}else{
					for(Iterator iterator = ((List)payData.get("list")).iterator();iterator.hasNext();){
						Map map = (Map)iterator.next();
						dataList.add(map);
					}
				}
				// ENDROW is compared as text with the row count. If pages bring 10, 10 and 5 rows
				// and ENDROW is "25", the third page makes the size 25 and sets endReached, and an
				// ENDROW of "0" ends paging at once.
				if((dataList.size()+"").equals(payData.get("ENDROW")+"") || payData.get("ENDROW").equals("0") ){
					Log.e("map.get = data.size()",payData.get("ENDROW")+","+dataList.size());
					endReached = true;
				}
				if(dataList!=null && dataList.size()==0){
					noData = true;
				}
				pageNo++;
				info = "0";
			}else{
				info = (String)payData.get("INFO");
			}
		}catch(Exception e){
		}
		return info;
	}
	@Override
	public final void exitActivity() {
		ExitDialog exitDialog = new ExitDialog(MyPay.this);
		exitDialog.showExitDialog();
	}
	/**
	 * Sends message 5 to the handler, then fetches the next page in the background with the append
	 * task.
	 */
	protected final void loadMore() {
		Message msg = new Message();
		msg.what = 5;
		handler.sendMessage(msg);
		CallbackTask task = new CallbackTask();
		task.setCallback(new PayAppendTask(this));
		runInBackground(MyPay.this, task,handler);
	}
	/**
	 * Fetches the commission figures into payData with the same return codes as loadMonthData: "0"
	 * for server INFO "1", the INFO text otherwise, and "1" on any exception.
	 */
	protected final String queryPayInfo() {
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
	/**
	 * Reads the map that queryPayInfo left and writes to views, so it belongs on the UI thread
	 * after that fetch. Amounts are wrapped as 人民币…元 and head counts get 人.
	 */
	protected final void bindPayInfo() {
		TextView businessTypeText = (TextView) findViewById(R.id.pay_business);
		businessTypeText.setText((CharSequence) payData.get("CME_BSS_TYPE_NAME"));
		TextView timeText = (TextView) findViewById(R.id.pay_period);

		timeText.setText(
				(CharSequence) payData.get("CME_CYCLESTART")+ "-"
						+ (CharSequence) payData.get("CME_CYCLEEND"));
		
		TextView rateTextdon = (TextView) findViewById(R.id.pay_don);
		rateTextdon.setText((CharSequence) payData.get("CME_SUCCESS_COUNT"));
		
		rateTextdon = (TextView) findViewById(R.id.pay_sendn);
		rateTextdon.setText((CharSequence) payData.get("CME_DEAL_COUNT"));
		
		rateTextdon = (TextView) findViewById(R.id.pay_get);
		rateTextdon.setText("人民币" +(CharSequence) payData.get("CME_COMMISION_AMOUNT")+"元");
		
		rateTextdon = (TextView) findViewById(R.id.pay_noget);
		rateTextdon.setText("人民币" +(CharSequence) payData.get("CME_DECOMMISION_AMOUNT")+"元");
		
		rateTextdon = (TextView) findViewById(R.id.pay_paytime);
		rateTextdon.setText((CharSequence) payData.get("CME_ESTIMATE_SETTLEDATE"));
		
		rateTextdon = (TextView) findViewById(R.id.pay_permonth);
		rateTextdon.setText("人民币" +(CharSequence) payData.get("CME_AVG_MONTH_INCOME")+"元");
		
		rateTextdon = (TextView) findViewById(R.id.pay_nopay_people);
		rateTextdon.setText((CharSequence) payData.get("CME_ARREAR_PERSONS")+"人");
		
		rateTextdon = (TextView) findViewById(R.id.pay_owe);
		rateTextdon.setText("人民币" +(CharSequence) payData.get("CME_ARREAR_AMOUNT")+"元");
		
		rateTextdon = (TextView) findViewById(R.id.pay_allpeople);
		rateTextdon.setText((CharSequence) payData.get("CME_JOIN_COUNT")+"人");
		
		rateTextdon = (TextView) findViewById(R.id.pay_board);
		rateTextdon.setText("您在本业务办理总数排名第"+(CharSequence) payData.get("CME_RANK"));
	}
	/**
	 * Any exception, including one from a dialog that was never created, is swallowed, so callers
	 * can dismiss without checking first.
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
		// Called on every resume, passing this activity to the ManageAct singleton.
		ManageAct.getInstance().finishOthers(this);
	}
	
}
