/*
 * Presents orders with OI_STEP "2" and OI_SEND_STATUS "2" in an expandable list, loading group
 * rows a page at a time via fetchMessageDayStats and a group's orders via fetchMessageList only
 * when requested. groupItems and childItems are index-aligned, with a null child entry for every
 * group whose orders have not arrived. Loads are started by sending code 0 or 5 to SentHandler and
 * passing a CallbackTask carrying one of the Sent callback classes to runInBackground. Switching
 * to the nodo or nosend tab opens that activity and finishes this one.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThreeGOrder_YESSEND extends BaseActivity implements View.OnClickListener {
	ProgressDialog progressDialog;
	MyExtandList listView;
	GroupedOrderAdapter adapter;
	/**
	 * True once groupItems.size() equals ENDROW or ENDROW is "0"; cleared again in onResume.
	 */
	boolean endReached = false;
	/**
	 * Holds the orders for group i at index i, or null while they are still unfetched.
	 */
	List childItems = new ArrayList();
	List groupItems = new ArrayList();
	int tabIndex = 0;
	private LinearLayout contentLayout;
	Handler handler = new SentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(7);
		contentLayout=(LinearLayout) findViewById(R.id.tgo_content);
		View view=getLayoutInflater().inflate(R.layout.bba_bonc_order_list, null);
		contentLayout.addView(view);
		listView=(MyExtandList) findViewById(R.id.change_listview);
		listView.setRefreshListener(new SentRefreshListener(this));
		listView.setOnChildClickListener(new SentChildClickListener(this));
		listView.setPageListener(new SentPageListener(this));
	}

	/**
	 * Resets all buttons and then selects the one for index; with 2, as onResume passes, only
	 * yessend is marked.
	 */
	private void selectTab(int index) {
		tabIndex = index;

		Button nodo = (Button) findViewById(R.id.tgo_nd);
		nodo.setSelected(false);
		Button nosend = (Button) findViewById(R.id.tgo_ns);
		nosend.setSelected(false);
		Button yessend = (Button) findViewById(R.id.tgo_ys);
		yessend.setSelected(false);

		switch (index) {
		case 0:
			nodo.setSelected(true);
			break;
		case 1:
			nosend.setSelected(true);
			break;
		case 2:
			yessend.setSelected(true);
			break;
		default:
			break;
		}
	}
	
	protected final void dismissProgress() {
		try {
			if(progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * The page loadPage asks for next; set to 1 in onResume and incremented only when a page
	 * succeeds.
	 */
	private int pageNo=1;
	
	/**
	 * Gives "0" for a successful page, the server's INFO if it differs from "1", and "1" when an
	 * exception is thrown and caught.
	 */
	protected final String loadPage(boolean isReload) {
		String info = "1";
		try {
			Map params = new HashMap();
			params.put("OI_NATURE_FID", this.getDataHelper().getUserInfo().getUserId());
			params.put("OI_STEP", "2");
			params.put("OI_SEND_STATUS", "2");
			params.put("pageNo", pageNo + "");
			
			Map listMap = RemoteDataClient.getInstance()
					.fetchMessageDayStats(params,3);

			if (listMap.get("INFO").equals("1")) {
				if(isReload){
					// Reloading swaps in the returned list as groupItems and appends one null
					// child slot per group.
					groupItems=(List) listMap.get("listF");
					for (int i = 0; i < groupItems.size(); i++)
						childItems.add(null);
					
					listView.setItemCount(groupItems.size());
				}else{
					// Its length is the group count before appending, so only the earlier groups
					// get their state back after setItemCount.
					boolean[] checkTag = new boolean[groupItems.size()];
					Iterator it = ((List) listMap.get("listF")).iterator();
					while (it.hasNext()) {
						Map element = (Map) it.next();
						groupItems.add(element);
						childItems.add(null);
					}
					// keep each existing group's state across the count reset
					for (int i = 0; i < checkTag.length; i++) {
						checkTag[i] = listView.getItemState(i);
					}
					
					listView.setItemCount(groupItems.size());
					for (int i = 0; i < checkTag.length; i++) {
						listView.setItemState(i, checkTag[i]);
					}
				}
				
				// Sizes are compared as strings, so ENDROW may be numeric or textual; with 12
				// groups loaded and ENDROW "12", endReached becomes true.
				if(((groupItems.size()+"").equals(listMap.get("ENDROW")+"") || listMap.get("ENDROW").equals("0"))){
					endReached = true;
				}
				pageNo++;
				info = "0";
			} else {
				info = (String) listMap.get("INFO");
			}
		} catch (Exception e) {
		}
		return info;
	}
	
	/**
	 * Sends code 5, then runs SentRefreshCallback in the background through the same handler.
	 */
	protected final void refreshList(){
		Message msg = new Message();
		msg.what = 5;
		handler.sendMessage(msg);

		CallbackTask task = new CallbackTask();
		task.setCallback(new SentRefreshCallback(this));
		this.runInBackground(this, task, handler);
	}
	
	/**
	 * Only a group whose child slot is still null triggers a fetch, so already loaded orders are
	 * reused.
	 */
	protected final void loadChildren(int position) {
		if (childItems == null || childItems.get(position) == null) {
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);

			CallbackTask task = new CallbackTask();
			task.setCallback(new OrderResultCallback(this, position));
			this.runInBackground(this, task, handler);
		}
	}
	
	/**
	 * One request fetches the whole group: pageNo "1" with pageSize equal to the group's COUNT,
	 * filtered by its DATE.
	 */
	protected final String fetchChildList(int position){
		String info="1";
		try {
			Map params = new HashMap();
			params.put("OI_NATURE_FID", this.getDataHelper().getUserInfo().getUserId());
			params.put("OI_PREDEAL_DATE", ((Map)groupItems.get(position)).get("DATE"));
			params.put("OI_STEP", "2");
			params.put("OI_SEND_STATUS", "2");
			params.put("pageSize", ((Map)groupItems.get(position)).get("COUNT"));
			params.put("pageNo", "1");
			
			Map listMap = RemoteDataClient.getInstance()
					.fetchMessageList(params,3);

			if (listMap.get("INFO").equals("1")) {
				childItems.set(position, ((List) listMap.get("listC")));
				info = "0";
			} else {
				info = (String) listMap.get("INFO");
			}
		} catch (Exception e) {
		}
		
		return info;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		Button tab1 = (Button) findViewById(R.id.tgo_nd);
		tab1.setOnClickListener(this);

		Button tab2 = (Button) findViewById(R.id.tgo_ns);
		tab2.setOnClickListener(this);

		Button tab3 = (Button) findViewById(R.id.tgo_ys);
		tab3.setOnClickListener(this);

		selectTab(2);

		// Paging restarts at 1 and both lists are emptied before the first load on each resume.
		pageNo=1;
		
		if (childItems != null)
			childItems.clear();
		if (groupItems != null)
			groupItems.clear();
		endReached=false;
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);

		CallbackTask task = new CallbackTask();

		task.setCallback(new SentInitCallback(this));
		this.runInBackground(this, task, handler);
		
		ManageAct.getInstance().finishOthers(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (childItems != null)
			childItems.clear();
		if (groupItems != null)
			groupItems.clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean state = false;
		// Back shows the exit dialog and returns true; any other key returns false and never
		// reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppState.getInstance();
			ExitDialog dialog = new ExitDialog(this);
			dialog.showExitDialog();

			state = true;
		}

		return state;
	}
	
	@Override
	public final void exitActivity() {
		AppState.getInstance();
		ExitDialog dialog = new ExitDialog(this);
		dialog.showExitDialog();
	}

	@Override
	public void onClick(View v) {
		// The yessend button has no case here, so tapping the current tab does nothing.
		switch (v.getId()) {
		case R.id.tgo_nd:
			selectTab(0);
			contentLayout.removeAllViews();
			openActivity(ThreeGOrder_NODO.class, null);
			finish();
			break;

		case R.id.tgo_ns:
			selectTab(1);
			contentLayout.removeAllViews();
			openActivity(ThreeGOrder_NOSEND.class, null);
			finish();
			break;
		}
	}
}
