/*
 * Paged list screen whose first step is loading the account through AccountLoader with a
 * PersonCallback. onCreate builds the list with a red, centred header text and a footer holding a
 * text and a progress bar, and attaches a PersonScrollListener. loadPage sends the user id, pageNo
 * and pageSize to PersonLoadTask on a new thread. The fields pageNo, items, atBottom, endReached
 * and totalCount are the paging state those helper classes share with this activity.
 */
package com.lordavex.nature.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//移动高级人脉
public class MidPerson extends BaseActivity {

	MidPersonAdapter adapter;
	LoadingDialog loadingDialog;
	TextView headerView;
	ListView listView;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	
	// 数据
	Handler handler = new Handler();
	boolean atBottom;
	boolean endReached;
	int pageNo = 1;
	int pageSize = 10;
	int totalCount = 0;
	List items = new ArrayList();
	
	// 加载列表数据
	static void loadPage(MidPerson person){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("NP_INFO_ID", AppState.getInstance().getUserInfo().getUserId());
		param.put("pageSize", person.pageSize);
		param.put("pageNo", person.pageNo);
		// The blocking loading dialog is shown only for page 1, so later pages load without it.
		if(person.pageNo==1)
			person.loadingDialog.show();
		new Thread(new PersonLoadTask(person,param)).start();
	}
	
	/**
	 * 创建
	 * @param savedInstanceState
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(32);
		
		//进度框
		loadingDialog = new LoadingDialog(this,getResources().getString(R.string.bba_bonc_now_loading));
		
		// 生成列表
		listView = (ListView)findViewById(R.id.listview);
		footerView = View.inflate(this,R.layout.bba_bonc_business_res_footer,null);
		// Header and footer are added before any adapter is set, which older ListView versions
		// require.
		listView.addFooterView(footerView);
		footerText = (TextView)footerView.findViewById(R.id.textView);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.progressBar);
		headerView = new TextView(this);
		headerView.setTextSize(18);
		headerView.setTextColor(Color.RED);
		headerView.setBackgroundResource(R.drawable.bba_bonc_list_fo);
		headerView.setGravity(Gravity.CENTER);
		listView.addHeaderView(headerView);
		
		listView.setOnScrollListener(new PersonScrollListener(this));
		
		// 刷新和已开通高端人脉用户信息
		new AccountLoader(this).loadAccount(new PersonCallback(this)); 
	}
}
