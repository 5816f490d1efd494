/*
 * Shows a month's commission summary from intent extras above a paged list of business rows
 * fetched from the server. onCreate wires the type radio group, the item-click listener and the
 * load-more listener, fills the header from extras, and starts loadData. loadData sends message 0
 * and runs PayDetailQueryCallback in the background. loadMore sends message 5 and runs
 * PayDetailRefreshCallback. loadPage fetches the page given by pageNo and either replaces or
 * extends items, setting the reachedEnd and noData flags that the static helpers clear.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordavex.nature.api.RemoteDataClient;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.CallbackTask;
import com.lordavex.zhl.common.MyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 当前累计返佣，昨天新增返佣画面
 */
public class Pay_Today_Detail extends BaseActivity{
	
	//选择到期业务，在网业务
	private RadioGroup typeGroup;
	
	//选择画面月份
	String month = "2012/07";
	
	//判断是否有数据的标记
	boolean noData = false;
	
	//业务list
	MyList payList;
	
	//查询业务响应
	Map response;
	
	//业务list数据
	List items = new ArrayList();
	
	//业务detail的显示adapter
	PayDetailAdapter adapter;
	
	//进度条
	ProgressDialog progressDialog;
	
	//页面初始化判断
	private boolean firstLoad = true;
	
		
	/**
	 * The page number sent with each request. loadPage reads it but never advances it.
	 */
	int pageNo = 1;
	//是否查询到list最后一页
	boolean reachedEnd = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置页面
		this.configurePage(16);
		
		//查询业务类型选择单选框设置
		typeGroup = (RadioGroup) findViewById(R.id.radioGroup);
		typeGroup.setOnCheckedChangeListener(new PayDetailCheckedListener(this));
		
		//相应item绑定详情，和响应list刷新动作
		payList = (MyList)findViewById(R.id.pay_list);
		payList.setOnItemClickListener(new PayDetailItemClickListener(this));
		payList.setLoadMoreListener(new PayDetailRefresher(this));
		
		//传递参数接收
		Bundle b = getIntent().getExtras();  
		
		// Without extras, the header views keep their layout text and month keeps its default.
		if (null != b){
		    TextView monthText = (TextView)findViewById(R.id.month_info);
		    
		    // month is later sent with "/01" appended as the commission date, so a value of the
		    // form yyyy/MM becomes yyyy/MM/01.
		    month = b.getString("info1");
		    monthText.setText(b.getString("info1") + "返佣详情");
		    ((TextView)findViewById(R.id.pay_business)).setText(b.getString("info2"));
		    ((TextView)findViewById(R.id.pay_havepay)).setText("人民币" +b.getString("info3") + "元");
		    ((TextView)findViewById(R.id.pay_date)).setText(b.getString("info4"));
		    ((TextView)findViewById(R.id.pay_count)).setText(b.getString("info5"));
		    ((TextView)findViewById(R.id.nopay_count)).setText(b.getString("info6"));
		} 
		//业务数据加载
		loadData();
			
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 *  加载当前累计返佣，昨天新增返佣数据
	 */
	final void loadData(){
		//进度条初始化并显示
		Message msg=new Message();
		// Code 0 marks the first load; loadMore sends 5 for an appended page.
		msg.what = 0;
		handler.sendMessage(msg);
		
		//后台获取返佣业务列表
		CallbackTask request = new CallbackTask();
		request.setCallback(new PayDetailQueryCallback(this));
		runInBackground(this, request, handler);
	}
	
	/**
	 * 清除已查询到最后一页的标记
	 */
	static void resetReachedEnd(Pay_Today_Detail detail){
		// Clearing this flag lets the end check in loadPage mark the list as finished again after
		// a new query.
		detail.reachedEnd = false;
	}
	
	/**
	 * 清除无数据标记
	 */
	static void resetNoData(Pay_Today_Detail detail){
		detail.noData = false;
	}
	
	/**
	 * 后台继续加载业务数据
	 */
	static void loadMore(Pay_Today_Detail detail){
		Message msg=new Message();
		// 5 distinguishes a load-more request from the initial load's 0 on the same handler.
		msg.what = 5;
		detail.handler.sendMessage(msg);
		
		CallbackTask request = new CallbackTask();
		request.setCallback(new PayDetailRefreshCallback(detail));
		detail.runInBackground(detail, request, detail.handler);
	}
	
	/**
	 * 当前累计返佣，昨天新增返佣数据查询执行回调
	 */
	Handler handler=new PayDetailHandler(this);
	
	/**
	 *  向远端发送请求业务信息
	 */
	protected final String loadPage(boolean clear){
		// "0" means success, the server's INFO is passed through on a server error, and "1"
		// remains when anything throws.
		String status = "1";
		
		try {
			//传递参数设置及请求
			Bundle b = getIntent().getExtras(); 
			String info9 = "1";
			if (null != b){
				// The value becomes CUI_TYPE. It stays "1" only when there are no extras at all; a
				// missing key gives null.
				info9 = b.getString("info9");
			} 
			
			Map queryMap = new HashMap();
			queryMap.put("COI_NATURE_FID", getDataHelper().getUserInfo().getUserId());
			queryMap.put("COI_COMMISION_DATE", month + "/" + "01");
			queryMap.put("CUI_TYPE", info9);
			queryMap.put("pageNo", pageNo + "");
			// Each request asks for one row per page.
			queryMap.put("pageSize", "1");
			
			response = new HashMap();
			response = RemoteDataClient.getInstance().fetchPayList(queryMap);
			
			//向页面返回业务list和查询结束判断信息
			if(response.get("INFO").equals("1")){
				// clear=true replaces items with the reply's list. clear=false appends each row,
				// so repeated load-more calls grow the same list.
				if(clear){
					//第一页查询，直接显示结果list
					items = (List)response.get("list");
				} else {
					//若是刷新查询，将结果追加至原来list
					List page = (List)response.get("list");

					for(Iterator iter = page.iterator(); iter.hasNext();){
						Map item = (Map)iter.next();
						items.add(item);
					}
				}
				
				//判断是否已查询到最后一页
				if((""+items.size()).equals(""+response.get("ENDROW"))||response.get("ENDROW").equals("0")){
					Log.e("map.get = data.size()",response.get("ENDROW")+","+items.size()+"");
					// Set when the item count equals ENDROW, compared as strings (3 items and
					// ENDROW "3" match), or when ENDROW is "0". A missing ENDROW throws and leaves
					// status at "1".
					reachedEnd = true;
				}
				// noData is set only when the list is empty after this load.
				if(items != null&&items.size()==0){
					noData=true;
				}
				status = "0";
			} else {
				status = (String) response.get("INFO");
			}
		} catch(Exception e) {
			
		}
		
		return status;
	}
	
	/**
	 *  进度条画面消失
	 */
	protected final void dismissDialog() {
		try {
			// The catch also covers a null progressDialog.
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		} catch(Exception e){
			
		}
	}
}
