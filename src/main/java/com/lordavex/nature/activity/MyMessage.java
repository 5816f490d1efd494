/*
 * Shows the current user's messages for a fixed set of message type codes, as a paged expandable
 * list grouped by day. onCreate empties the group, child and state lists and posts what=0 to
 * handler. It then starts a background reload task, and the list view's refresh, page and
 * child-click callbacks are the later entry points. loadGroupData fills groupData page by page and
 * keeps childData and childStates index-aligned with it, using null and "0" placeholders.
 * resolveChildData then fills one group's slot, and loadChildren decides whether that fetch is
 * needed.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;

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
 * 消息中心
 */
public class MyMessage extends BaseActivity{

	/**
	 * One entry per group in groupData, null until that group's messages have been fetched by
	 * resolveChildData.
	 */
	List childData  =  new ArrayList(); 	//申明一个子列表数据 
	List groupData =  new ArrayList(); // 申明一个父列表数据

	/**
	 * One "0" or "1" per group; loadChildren fetches again when the value is "1", even if a list
	 * is already cached.
	 */
	List childStates = new ArrayList();// 申明一个存储组中每个子列表的状态列表
	boolean endReached = false;// 已经进入到最后一页了
	MyExtandList listView;
	/**
	 * Next page to request; it starts at 1 and only advances after a successful loadGroupData.
	 */
	int pageNo = 1;//当前是第几页
	MyMessageExpandableAdapter adapter;
	
	int sortType = 0;
	int filterType = 0;


	ProgressDialog progressDialog;


	/**
	 * Receives what=0 before an initial load or child fetch and what=5 before loading more, and is
	 * the handler given to runInBackground.
	 */
	Handler handler = new MessageHandler(this);

	/**
	 * -1 means no group is waiting; onResume loads the children of any other value once and then
	 * resets it.
	 */
	int pendingPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configurePage(4);

		listView = (MyExtandList)findViewById(R.id.change_listview);

		listView.setRefreshListener(new MyMessageRefreshCallback(this));
		
		listView.setOnChildClickListener(new MyMessageChildClickListener(this));

		listView.setPageListener(new MyMessageIndexCallback(this));

		System.out.println("MyMessage");

		pageNo = 1;

		((Button)findViewById(R.id.mo)).setSelected(true);

		//跳转到充值缴费界面
		((Button)findViewById(R.id.mp)).setOnClickListener(new MyMessagePayTabListener(this));

		// Emptied here so a fresh reload starts from empty lists together with pageNo 1.
		if(childData != null)
			childData.clear();

		if(groupData != null)
			groupData.clear();

		childStates = new ArrayList();

		endReached = false;

		// Posted before the task starts, so the handler sees the loading signal first.
		Message loadingMessage = new Message();
		loadingMessage.what = 0;
		handler.sendMessage(loadingMessage);

		//联网任务
		CallbackTask task = new CallbackTask();
		task.setCallback(new MyMessageReloadTask(this));
		runInBackground(this, task, handler);


    }

	//隐藏进度条
	protected final void dismissProgress()
	{
		// Any exception, including one from a progressDialog that was never assigned, is
		// swallowed, so dismissing never throws.
		try{

			if(progressDialog.isShowing())
				progressDialog.dismiss();

		}catch(Exception ex){

		}

	}


    @Override
    public final void exitActivity() {
        AppState.getInstance();
        ExitDialog exitDialog = new ExitDialog(MyMessage.this);
        exitDialog.showExitDialog();
    }
    
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean handled;

    	// Back logs out and shows the exit dialog, and returning true
    	// keeps the default back handling from running.
    	if(keyCode == KeyEvent.KEYCODE_BACK){

            AppState.getInstance();

			ExitDialog exitDialog = new ExitDialog(MyMessage.this);
    		exitDialog.showExitDialog();
			handled = true;
    	} else {
    		handled = super.onKeyDown(keyCode, event);
    	}
		return handled;
	}

	
	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();

		ManageAct.getInstance().finishOthers(this);

		if(pendingPosition >= 0)
		{
			loadChildren(pendingPosition);
			pendingPosition = -1;
		}

	}

	/*
		参数
		refresh true 刷新
		refresh false 追加
	*/
	protected final String loadGroupData(boolean refresh)
	{
		// Returns "0" on success, the server's INFO value on a server-side failure, or this "1" if
		// an exception is thrown first.
		String info = "1";

		try{
			Map map = new HashMap();
			map.put("MSG_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			map.put("MSG_TYPE_FID","20001,20002,30001,30002,20003,30003");
			map.put("pageNo", ""+ pageNo+"");

			// The trailing argument selects the query; MyMessage_Pay passes 1 and MyOrder passes 2
			// to the same method.
			Map resultMap = RemoteDataClient.getInstance().fetchMessageDayStats(map,0);
			if(resultMap.get("INFO").equals("1"))
			{
				// Refresh replaces groupData with the server list and appends one null child slot
				// and one "0" state per group.
				if(refresh){
					groupData = (List) resultMap.get("listF");
					for(int i=0;i<groupData.size();i++){
						childData.add(null);
						childStates.add("0");
					}
					listView.setItemCount(groupData.size());
				} else {
					// Sized to the old group count before appending, so only groups already shown
					// have their state saved. Example: 10 groups plus a page of 10 saves indices
					// 0–9 and restores them after setItemCount(20).
					boolean[] checkStates = new boolean[groupData.size()];

					for(Map group : (List<Map>) resultMap.get("listF"))
					{

						groupData.add(group);
						childData.add(null);
						childStates.add("0");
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
				// Compared as strings, e.g. 25 loaded groups and ENDROW "25" stops paging; ENDROW
				// "0" also ends it.
				if((""+groupData.size()).equals(""+ resultMap.get("ENDROW")) || resultMap.get("ENDROW").equals("0"))
				{
					endReached = true;
				}
				++pageNo;
				info = "0";
			}
			else
			{
				info = (String) resultMap.get("INFO");
			}


		} catch(Exception ex){

		}

		return(info);
	}

	/*
		选中了一个
	*/
	//显示子表的内容
	protected final void loadChildren(int position)
	{
		//position代表父表的位置
			
		//childData(子表组)为空或没有子表，则需要访问网络获取
		if(childData == null || childData.get(position) == null || ((String)childStates.get(position)).equals("1"))
		{
			Message loadingMessage = new Message();
			loadingMessage.what = 0;
			handler.sendMessage(loadingMessage);
		
			CallbackTask task = new CallbackTask();
			task.setCallback(new MyMessageChildTask(this,position));
			runInBackground(this,task, handler);			
		}

	}

	/*
		查询子表的结果
	 */
	protected final String resolveChildData(int position){

		Log.e("resolveChildData 0 " , "" + childData);

		Log.e("resolveChildData " , ""+childData);

		String info = "1";

		try{
			//查询数据
			Map map = new HashMap();
			map.put("MSG_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			map.put("MSG_TYPE_FID","20001,20002,30001,30002,20003,30003");
			// The group's DATE and COUNT select the day, and using COUNT as pageSize with page 1
			// asks for all of it in one page, e.g. COUNT "7" gives pageSize 7.
			map.put("MSG_TIME",(String)((Map)groupData.get(position)).get("DATE"));
			map.put("pageSize",(String)((Map)groupData.get(position)).get("COUNT"));
			map.put("pageNo","1");

			Map map2 = new HashMap();
			map2 = RemoteDataClient.getInstance().fetchMessageList(map,0);
			Log.e("resolveChildData map" , ""+map2);

			if(map2.get("INFO").equals("1"))
			{

				// The list is cached in the group's slot, so a later loadChildren skips the
				// fetch while the state stays "0".
				childData.set(position,(ArrayList) map2.get("listC"));

				info = "0";
			}

			else
				info = (String)map2.get("INFO");

		} catch(Exception ex){

		}

		return(info);
	}


	
	//加载更多
	protected final void loadMore()
	{
		// what=5 lets the handler tell a load-more apart from the what=0 initial load.
		Message loadingMessage = new Message();
		loadingMessage.what = 5;
		handler.sendMessage(loadingMessage);
		
		//联网任务 追加
		CallbackTask task = new CallbackTask();
		task.setCallback(new MyMessageAppendTask(this));
		runInBackground(this, task, handler);
	}

}
