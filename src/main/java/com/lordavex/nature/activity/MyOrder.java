/*
 * Shows two tabs for the current user. One is a static command view linking to ThreeGOrder_NODO,
 * the other a paged expandable list of order records. onClick swaps the contents of contentLayout
 * between the two and records the choice in currentTab. Opening the records tab wires a fresh
 * listView, resets paging and starts a reload task on handler. onPause empties the record data, so
 * onResume reopens the records tab to load them again. There is no per-group state list, so a
 * group's records are fetched only while its slot is null.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lordavex.nature.api.RemoteDataClient;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.CallbackTask;
import com.lordavex.zhl.common.ExitDialog;
import com.lordavex.zhl.common.ManageAct;
import com.lordavex.zhl.common.MyExtandList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的业务
 */
public class MyOrder extends BaseActivity implements View.OnClickListener{

	/**
	 * Holds whichever tab view is currently inflated; it is emptied before the other tab is added.
	 */
	private LinearLayout contentLayout;
	
	MyExtandList listView;
	OrderExpandableAdapter adapter;
	
    List childData = new ArrayList();
	List groupData = new ArrayList();
	boolean endReached = false;// 已经进入到最后一页了
	private int pageNo = 1;//当前是第几页
	
	ProgressDialog progressDialog;
	
	Handler handler = new OrderHandler(this);

	/**
	 * 0 for the command tab, 1 for the records tab; onClick ignores a tap on the tab that is
	 * already current.
	 */
	int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        configurePage(3);
		contentLayout = (LinearLayout)findViewById(R.id.order_content);
		//显示业务开通的页面
        showCommandView();
    }

	/**
	 * Both buttons are cleared first, so exactly one ends up selected for 0 or 1, and none for any
	 * other value.
	 */
	private void selectTab(int tab)
	{
		currentTab = tab;
		Button openButton = ((Button)findViewById(R.id.bo));
		openButton.setSelected(false);
		Button recordButton = ((Button)findViewById(R.id.ao));
		recordButton.setSelected(false);
		switch(tab)
		{
			case 0:
				openButton.setSelected(true);
				break;
			case 1:
				recordButton.setSelected(true);
				break;
		}
	}
    
    //点击tab 中我要开通后显示的界面
	private void showCommandView()
	{
		//加载业务开通
		View view_content = getLayoutInflater().inflate(R.layout.bba_bonc_order_command, null);
		// Adds to whatever is already there; onClick removes all views before calling this.
		contentLayout.addView(view_content);
		//跳转3G业务
		contentLayout.findViewById(R.id.threeg_open).setOnClickListener(this);
		
		//业务开通的时候赋值为空
		if(childData != null)
			childData.clear();
		
		if(groupData != null)
			groupData.clear();
		
		endReached = false;
		
		//点击我要开通
		((Button) findViewById(R.id.bo)).setOnClickListener(this);
		
		//点击开通记录
		((Button) findViewById(R.id.ao)).setOnClickListener(this);
		selectTab(0);
	}
	
	private void showExitDialog()
	{	
		AppState.getInstance();
		ExitDialog exitDialog = new ExitDialog(MyOrder.this);
		exitDialog.showExitDialog();
    }
    
    //点击回退键进行的操作
    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// Keys other than back are reported as unhandled without calling super.onKeyDown.
    	boolean handled = false;
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		showExitDialog();
    		handled = true;
    	}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Emptied on every pause, so records are not kept across a trip away from this screen.
		if(childData != null)
			childData.clear();
		
		if(groupData != null)
			groupData.clear();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ManageAct.getInstance().finishOthers(this);
		// onPause emptied the records, so coming back to 开通记录 loads them again
		if(currentTab == 1)
		{
			// onClick does nothing for ao while currentTab is already 1, so the tab is first reset
			// to 0 to let the reload run.
			selectTab(0);
			onClick(findViewById(R.id.ao));
		}
	}
	
    @Override
    public final void exitActivity()
    {
    	showExitDialog();
    }

    //获取服务器数据方法
	protected final String loadGroupData(boolean refresh)
	{
		// "1" is returned if an exception is thrown; success returns "0" and a server failure
		// returns its INFO.
		String info = "1";
		
		try{
			Map map = new HashMap();
			map.put("ORAV_NATURE_FID",getDataHelper().getUserInfo().getUserId());	
			map.put("pageNo", ""+ pageNo+"");
			
			Map map2 = new HashMap();
			//查询订单记录列表
			map2 = RemoteDataClient.getInstance().fetchMessageDayStats(map,2);
			
			if(map2.get("INFO").equals("1"))
			{
				//判断是否刷新
				if(refresh){
					// Refresh replaces groupData and appends one null child slot per group,
					// keeping childData index-aligned.
					groupData = (List) map2.get("listF");
					for(int i=0;i<groupData.size();i++){
						childData.add(null);
					}
					listView.setItemCount(groupData.size());
					
				}else{
					// Existing groups' states are saved before setItemCount and restored after.
					// Example: 8 shown plus 8 appended restores indices 0–7.
					boolean[] checkStates = new boolean[groupData.size()];
					for(Map group : (List<Map>) map2.get("listF"))
					{
						groupData.add(group);
						childData.add(null);
					}
					for(int i = 0;i<checkStates.length;i++)
					{
						checkStates[i] = listView.getItemState(i);
					}
					listView.setItemCount(groupData.size());
					for(int i = 0;i<checkStates.length;i++)
					{
						listView.setItemState(i,checkStates[i]);
					}
					
				}
				// Example: 16 loaded groups and ENDROW "16" ends paging, as does ENDROW "0".
				if((""+groupData.size()).equals(""+ map2.get("ENDROW")) || map2.get("ENDROW").equals("0"))
				{
					endReached = true;
				}
				pageNo++;
				info = "0";
			}
			else
			{
				info = (String) map2.get("INFO");
			}
			
		} catch(Exception ex){
			
		}
		
		return(info);
	}

	//显示 子表的内容
	protected final void loadChildren(int position)
	{	
		//position代表父表的位置	
		//childData(子表组)为空或没有子表，则需要访问网络获取
		if(childData == null || childData.get(position) == null)
		{	
			Message loadingMessage = new Message();
			loadingMessage.what = 0;
			handler.sendMessage(loadingMessage);
		
			CallbackTask task = new CallbackTask();
			//联网请求方法
			task.setCallback(new OrderChildTask(this,position));
			runInBackground(this,task, handler);			
		}

	}

	
	protected final String resolveChildData(int position){

		String info = "1";
		try{
			//查询数据
			Map map = new HashMap();
			map.put("ORAV_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			map.put("ORAV_TIME",(String)((Map)groupData.get(position)).get("DATE"));
			// The group's COUNT is used as pageSize on page 1, so one request returns every record
			// of that day.
			map.put("pageSize",(String)((Map)groupData.get(position)).get("COUNT"));
			map.put("pageNo","1");

			Map map2 = new HashMap();
			map2 = RemoteDataClient.getInstance().fetchMessageList(map,2);
	
			if(map2.get("INFO").equals("1"))
			{
				childData.set(position,(ArrayList) map2.get("listC"));
				info = "0";
			}
			
			else
			{
				info = (String)map2.get("INFO");
			}
		} catch(Exception ex){
			
		}

		return(info);
	}

	//加载更多
	protected final void loadMore()
	{
		Message loadingMessage = new Message();
		loadingMessage.what = 5;
		handler.sendMessage(loadingMessage);
		//联网任务 追加
		CallbackTask task = new CallbackTask();
		task.setCallback(new OrderAppendTask(this));
		runInBackground(this, task, handler);
	}

	//隐藏进度条
	protected final void dismissProgress()
	{
		try{
			
			if(progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
		}catch(Exception ex){
			
		}
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.threeg_open://点击跳转到3G业务页面
				openActivity(ThreeGOrder_NODO.class,null);
				break;
			case R.id.bo://点击我要开通
				if(currentTab != 0)
				{
					selectTab(0);
					// Removes the records layout before the command view is added back.
					contentLayout.removeAllViews();
					//跳转到我要开通页面
					showCommandView();
				}
				break;
			case R.id.ao://点击开通记录
				
				if(currentTab != 1)
				{
					
					selectTab(1);
					contentLayout.removeAllViews();
					View view_content = getLayoutInflater().inflate(R.layout.bba_bonc_order_list, null);
					contentLayout.addView(view_content);
					
					//开通记录存值的数组赋值为空
					if(childData != null)
						childData.clear();
					
					if(groupData != null)
						groupData.clear();
					// Looked up only after the records layout is attached, and loadGroupData and
					// loadChildren both depend on it.
					listView = (MyExtandList)findViewById(R.id.change_listview);
					listView.setRefreshListener(new OrderRefreshCallback(this));
					listView.setOnChildClickListener(new OrderChildClickListener(this));
					listView.setPageListener(new OrderIndexCallback(this));
					endReached = false;
					// Paging restarts at page 1 each time the records tab is opened.
					pageNo = 1;
					Message loadingMessage = new Message();
					loadingMessage.what = 0;
					handler.sendMessage(loadingMessage);
				
					//联网任务
					CallbackTask task = new CallbackTask();
					task.setCallback(new OrderReloadTask(this));
					runInBackground(this, task, handler);
				}
				break;
		}
	}
}
