/*
 * Shows the current user's messages for a second fixed set of type codes, as a paged expandable
 * list grouped by day. It mirrors MyMessage, with its own payHandler, callbacks and tasks, and the
 * mo button switching to the message tab. onCreate resets the lists, posts what=0 and starts a
 * reload task. loadGroupData keeps childData and childStates index-aligned with groupData, and
 * resolveChildData fills one group's slot on demand. Unlike MyMessage, a group load also succeeds
 * on INFO "8".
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

public class MyMessage_Pay extends BaseActivity{


	//ExpandableList相关变量
	List childData  =  new ArrayList(); 	//申明一个子列表数据
	List groupData =  new ArrayList(); // 申明一个父列表数据

	/**
	 * Holds "0" per group as added here; a "1" forces loadChildren to fetch again.
	 */
	List childStates = new ArrayList();// 申明一个存储组中每个子列表的状态列表
	/**
	 * Set once the loaded group count equals ENDROW or ENDROW is "0".
	 */
	boolean endReached = false;// 已经进入到最后一页了
	MyExtandList listView;

	int filterType = 0;


	ProgressDialog progressDialog;


	MsgExpandableAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configurePage(4);

		listView = (MyExtandList)findViewById(R.id.change_listview);

		listView.setRefreshListener(new MyMessagePayRefreshCallback(this));

		listView.setOnChildClickListener(new MyMessagePayChildClickListener(this));

		listView.setPageListener(new MyMessagePayIndexCallback(this));

		// Reset so the first request asks for page 1.
		pageNo = 1;

		((Button)findViewById(R.id.mp)).setSelected(true);

		//跳转到消息界面
		((Button)findViewById(R.id.mo)).setOnClickListener(new ToMessageTabClickListener(this));

		if(childData != null)
			childData.clear();

		if(groupData != null)
			groupData.clear();

		// A new list replaces the old one, so old states cannot outlive the cleared groups.
		childStates = new ArrayList();

		endReached = false;

		Message loadingMessage = new Message();
		loadingMessage.what = 0;
		// Sent on payHandler, the same handler the task below reports to.
		payHandler.sendMessage(loadingMessage);

		//联网任务
		CallbackTask task = new CallbackTask();
		task.setCallback(new MyMessagePayReloadTask(this));
		runInBackground(this, task, payHandler);

    }


	//隐藏进度条
	protected final void dismissProgress()
	{
		try{

			if(progressDialog.isShowing())
				progressDialog.dismiss();

		}catch(Exception ex){

		}

	}

	/**
	 * Declared after onCreate, but field initializers run at construction, so it already exists
	 * when onCreate uses it.
	 */
	Handler payHandler = new MyMessagePayHandler(this);

    @Override
    public final void exitActivity() {
        AppState.getInstance();
        ExitDialog exitDialog = new ExitDialog(MyMessage_Pay.this);
        exitDialog.showExitDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean handled;
    	
    	// Returning true after showing the exit dialog keeps the
    	// default back handling from running.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
            AppState.getInstance();
			ExitDialog exitDialog = new ExitDialog(MyMessage_Pay.this);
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

	/**
	 * -1 means nothing pending; onResume loads that group's children once and resets it.
	 */
	int pendingPosition = -1;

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


	//根据当前页 初始化数据

	/*
		参数
		refresh true 刷新
		refresh false 追加
	*/
	protected final String loadGroupData(boolean refresh)
	{
		// Stays "1" only if an exception is thrown; otherwise it becomes "0" on success or the
		// server's INFO.
		String info = "1";

		try{

			Log.e("resolveData list " + refresh, "resolveData nowpage" + pageNo);
			Map map = new HashMap();
			map.put("MSG_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			map.put("MSG_TYPE_FID","40001,40002,40003,40004");
			map.put("pageNo", ""+ pageNo+"");

			Map map2 = new HashMap();
			// Query mode 1, where MyMessage uses 0.
			map2 = RemoteDataClient.getInstance().fetchMessageDayStats(map,1);

			// INFO "8" is handled like "1": the list is merged, pageNo advances and "0" is
			// returned.
			if(map2.get("INFO").equals("1") || map2.get("INFO").equals("8"))
			{
				if(refresh){
					groupData = (List) map2.get("listF");
					for(int i=0;i<groupData.size();i++){
						childData.add(null);
						childStates.add("0");
					}
					listView.setItemCount(groupData.size());
				} else {
					// Captures item states before setItemCount and restores them after, so
					// existing groups keep them while appended groups do not. Example: 5 old
					// groups plus 3 new restores indices 0–4.
					boolean[] checkStates = new boolean[groupData.size()];

					for(Map group : (List<Map>) map2.get("listF"))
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

				// Example: 12 groups loaded with ENDROW "12" marks the end, so no further page is
				// requested.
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
			payHandler.sendMessage(loadingMessage);

			CallbackTask task = new CallbackTask();
			task.setCallback(new MyMessagePayChildTask(this,position));
			runInBackground(this,task, payHandler);
		}

	}

	/*
		查询子表的结果
	 */
	protected final String resolveChildData(int position){

		String info = "1";

		try{
			//查询数据
			Map map = new HashMap();
			map.put("MSG_NATURE_FID",getDataHelper().getUserInfo().getUserId());
			map.put("MSG_TYPE_FID","40001,40002,40003,40004");
			map.put("MSG_TIME",(String)((Map)groupData.get(position)).get("DATE"));
			// COUNT as pageSize on page 1 returns the whole day in one request.
			map.put("pageSize",(String)((Map)groupData.get(position)).get("COUNT"));
			map.put("pageNo","1");

			Map map2 = new HashMap();
			map2 = RemoteDataClient.getInstance().fetchMessageList(map,1);

			// Unlike loadGroupData, only INFO "1" counts as success here.
			if(map2.get("INFO").equals("1"))
			{
				childData.set(position,(ArrayList) map2.get("listC"));

				info = "0";
			}

			else
				info = (String)map2.get("INFO");

		} catch(Exception ex){

		}

		return(info);
	}

	int rowCount = 0;

	private int pageNo = 1;//当前是第几页


	//加载更多
	protected final void loadMore()
	{
		Message loadingMessage = new Message();
		// what=5 marks a load-more rather than an initial load.
		loadingMessage.what = 5;
		payHandler.sendMessage(loadingMessage);

		//联网任务 追加
		CallbackTask task = new CallbackTask();
		task.setCallback(new MyMessagePayAppendTask(this));
		runInBackground(this, task, payHandler);
	}
}
