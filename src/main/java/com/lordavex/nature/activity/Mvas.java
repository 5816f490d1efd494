/*
 * Search screen listing recommendations for an optional phone number, loaded a page at a time.
 * onCreate wires the list, a hidden footer, and the scroll and item-click listeners, then runs
 * queryRecommend at once with whatever is in the search box. queryRecommend posts the number,
 * pageNo and pageSize to MvasLoadThread. pageNo, items, atBottom and endReached are the paging
 * state shared with MvasScrollListener, MvasItemClickListener and MvasHandler, which all receive
 * this activity.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 业务推荐
public class Mvas extends BaseActivity implements OnClickListener{
	BusinessRecAdapter adapter;
	LoadingDialog loadingDialog;
	EditText searchInput;	
	private Button searchButton;
	ListView resultList;
	boolean atBottom;
	boolean endReached;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;	
	private LinearLayout parentLayout;
	private String initialPhone = "";
	private Handler handler = new Handler();
	List items = new ArrayList();
	int pageNo = 1;
	int pageSize = 10;
	// 刷新列表
	Handler searchHandler = new MvasHandler(this);
	/**
	 * 创建
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题
		configurePage(26);	
		loadingDialog = new LoadingDialog(this,getResources().getString(R.string.bba_bonc_now_loading));
		parentLayout = (LinearLayout) findViewById(R.id.parent);
		parentLayout.setOnClickListener(this);
		
		searchButton = (Button) findViewById(R.id.search_recommend_button);
		searchButton.setOnClickListener(this);
		
		// 搜索
		searchInput = (EditText)findViewById(R.id.search_et);
		searchInput.setText(initialPhone);
		
		// 数据列表
		resultList = (ListView) findViewById(R.id.business_recomment_listView);
		footerView = View.inflate(this,R.layout.bba_bonc_business_res_footer,null);
		// The footer starts hidden, so a first page shows no loading row at the bottom.
		footerView.setVisibility(View.GONE);
		resultList.addFooterView(footerView);
		footerText = (TextView)footerView.findViewById(R.id.textView);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.progressBar);
		
		// 设置滚动加载监听器
		resultList.setOnScrollListener(new MvasScrollListener(this));
		
		// 设置列表点击事件处理
		resultList.setOnItemClickListener(new MvasItemClickListener(this));
		
		// The first query runs straight away with the box's initial text, so it is sent with an
		// empty number.
		queryRecommend();
	}
	
	//按钮事件处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parent:
			InputMethodManager imm1 = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE); 
			imm1.hideSoftInputFromWindow(parentLayout.getWindowToken(),0);
			break;
		case R.id.search_recommend_button:
			// 获取要搜索的手机号
			String tel = searchInput.getText().toString().trim();
			// An empty box is allowed; any other trimmed entry must be exactly 11 characters, e.g.
			// a 10-digit entry is rejected with a toast and no query runs.
			if(!tel.equals("") && tel.length() != 11){
				Toast.makeText(this, "您输入的不是11位手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new search restarts paging at page 1 and drops the rows already loaded before
			// querying.
			pageNo = 1;
			items.clear();
			queryRecommend();
			break;
		}
	}
	
	//查询
	final void queryRecommend(){	
		// The number is read from the box on every call rather than passed in, so later pages also
		// use the box's current text.
		String paraTel = searchInput.getText().toString().trim();
		Map<String, Object> param = new HashMap<String, Object>(); 
		param.put("ORAV_PHONENO", paraTel);
		param.put("pageSize", pageSize);
		param.put("pageNo", pageNo);
		if(pageNo==1)
			loadingDialog.show();
		new MvasLoadThread(this,param).start(); 
	}

}
