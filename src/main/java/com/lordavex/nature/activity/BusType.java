/*
 * Lists the items of one business category page by page and lets the user tick several to
 * recommend. onCreate reads the parent id and name from the intent extras, wires the scroll and
 * item-click listeners and a hidden footer, then calls loadData, which runs BusTypeLoader on a new
 * thread with the current pageNo and pageSize. busTypeList holds loaded rows and checkedList holds
 * one Boolean per row at the same index, grown by addCheckStates. openGoods relies on that index
 * pairing to gather ticked rows.
 */
package com.lordavex.nature.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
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
import java.util.Vector;

public class BusType extends BaseActivity {
	Handler handler = new Handler();
	String parentId = "";
	ListView listView;
	private TextView titleView;
	TextView footerText;
	ProgressBar footerProgress;
	BusTypeAdapter adapter;
	View footerView;
	boolean atBottom,endReached;
	
	String busName = "";
	int pageNo = 1,pageSize = 10;	//默认每页的数据条数为10
	LoadingDialog loadingDialog;
	Vector checkedList = new Vector();	//保存checkbox的状态
	private int lastSelectedPosition = -1;
	private boolean firstLoad = true;
	List busTypeList = new ArrayList();
	private ArrayList selectedItems = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(25);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		// Both extras are required: a missing BST_NAME leaves busName null, and busName.equals
		// below would then throw.
		parentId = getIntent().getExtras().getString("BST_PARENT_ID");
		busName = getIntent().getExtras().getString("BST_NAME");
		listView = (ListView)findViewById(R.id.recommend_type_list);

		listView.setSelector(new ColorDrawable(0));//使listView的selector透明
		listView.setCacheColorHint(0);		//去掉滑动过程中的黑边
		
		titleView = (TextView)findViewById(R.id.bus_type);
		titleView.setText(busName);
		TextView groupZhl = (TextView)findViewById(R.id.bus_group_zhl);
		// Only the group-recommendation category gets the underlined activity-detail link; for
		// every other name the view is set to GONE so it takes no space.
		if(busName.equals("集团推荐")) {
			groupZhl.setText(Html.fromHtml("<u>活动详情>></u>"));
			groupZhl.setOnClickListener(new BusTypeClickListener(this));
		}else {
			groupZhl.setVisibility(View.GONE);
		}
		
		listView.setOnScrollListener(new BusTypeScrollListener(this));
		listView.setOnItemClickListener(new BusTypeItemClickListener(this));
		
		// The footer is added at once but hidden; footerText and footerProgress are kept so its
		// text and spinner can be changed without another lookup.
		footerView = View.inflate(this, R.layout.bba_bonc_business_res_footer, null);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		footerText = (TextView)footerView.findViewById(R.id.textView);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.progressBar);
		
		//开始加载数据
		loadData();
	}
	
	/**
	 * 加载数据
	 */
	final void loadData(){
		Map params = new HashMap();
		params.put("BST_PARENT_ID", parentId);
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		// Only the first page blocks with the dialog; for example pageNo 2 loads without it.
		if(pageNo == 1){	//pageNo为1，第一次请求数据，显示加载进度框
			loadingDialog.show();
		}
		// The params map is built first and handed to the loader, so it carries pageNo and
		// pageSize as they are at this call.
		new Thread(new BusTypeLoader(this,params)).start();
	}
	
	/**
	 * Walks checkedList by index and copies each ticked row from busTypeList, so the two lists
	 * must keep the same length and order; for example states [false, true, true] pick rows 1 and
	 * 2. With nothing ticked it only shows a toast; otherwise it opens MyGoods with jumpFlag "0",
	 * the picked rows and the parent id.
	 */
	@Override
	public final void openGoods(){
		/*获取到选中商品的List<Map>*/
		selectedItems.clear();
		for(int i=0 ; i<checkedList.size() ; i++){
			if((Boolean)checkedList.get(i)){
				selectedItems.add(busTypeList.get(i));
			}
		}
		if(selectedItems.size() == 0) {
			Toast.makeText(this, "您还没有选择推荐给朋友的业务", Toast.LENGTH_SHORT).show();
		}else {
			Bundle b = new Bundle();
			b.putString("jumpFlag", "0");
			b.putSerializable("busType", selectedItems);
			b.putString("BST_PARENT_ID", parentId);
			openActivity(MyGoods.class, b);
		}
	}
	
	/**
	 * 为新加载的每一项添加未选中的checkbox状态
	 */
	static void addCheckStates(BusType type, List list){
		// Adds one false per new row so checkedList grows in step with busTypeList; for example a
		// 10-row page after 10 existing rows fills indexes 10 to 19.
		Vector states = new Vector();
		for(int i=0 ; i<list.size() ; i++){
			states.add(Boolean.valueOf(false));
		}
		type.checkedList.addAll(states);
	}
}
