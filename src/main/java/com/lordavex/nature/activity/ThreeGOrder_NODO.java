/*
 * Lists orders with OI_STEP "0,1" and OI_STATUS "0" in an expandable list whose groups arrive page
 * by page from fetchMessageDayStats and whose children are fetched per group from
 * fetchMessageList. groupItems and childItems stay parallel: each group owns one child slot that
 * holds null until its children are loaded. onResume resets paging and both lists, sends handler
 * code 0, and runs a CallbackTask whose callback class drives loadPage; refreshList and
 * loadChildren follow the same pattern with codes 5 and 0. The tab buttons open a sibling order
 * activity and finish this one.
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

public class ThreeGOrder_NODO extends BaseActivity implements View.OnClickListener {
	ProgressDialog progressDialog;
	MyExtandList listView;
	UnprocessedOrderAdapter adapter;
	/**
	 * Set when the loaded group count equals the server's ENDROW or ENDROW is "0"; only onResume
	 * clears it.
	 */
	boolean endReached = false;
	/**
	 * Slot i belongs to group i and stays null until fetchChildList stores that group's children.
	 */
	List childItems = new ArrayList();
	List groupItems = new ArrayList();
	int tabIndex = 0;
	private LinearLayout contentLayout;
	/**
	 * Gets code 0 or 5 just before each background load and is the handler given to
	 * runInBackground.
	 */
	Handler handler = new ThreeGOrderNodoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(7);
		contentLayout=(LinearLayout) findViewById(R.id.tgo_content);
		View view=getLayoutInflater().inflate(R.layout.bba_bonc_order_list, null);
		contentLayout.addView(view);
		listView=(MyExtandList) findViewById(R.id.change_listview);
		listView.setRefreshListener(new ThreeGOrderNodoRefresher(this));
		listView.setOnChildClickListener(new ThreeGOrderNodoChildClickListener(
				this));
		listView.setPageListener(new ThreeGOrderNodoGroupListener(this));
	}

	/**
	 * Clears all three buttons first, so exactly the tab for index 0, 1 or 2 ends up selected; any
	 * other index leaves none selected.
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
	 * Page to request next; onResume sets it back to 1 and loadPage raises it only after a
	 * successful reply.
	 */
	private int pageNo=1;
	
	/**
	 * Returns "0" on success, the server's INFO when it is not "1", and "1" if any step throws,
	 * since the exception is swallowed.
	 */
	protected final String loadPage(boolean isReload) {
		String info = "1";
		System.out.println("UpdateData-----------------------+"+isReload);
		System.out.println("nowPage 1)-----------------------"+pageNo);
		try {
			Map params = new HashMap();
			params.put("OI_NATURE_FID", this.getDataHelper().getUserInfo().getUserId());
			params.put("OI_STEP", "0,1");
			params.put("OI_STATUS", "0");
			params.put("pageNo", pageNo + "");
			
			Map listMap = RemoteDataClient.getInstance()
					.fetchMessageDayStats(params,3);

			if (listMap.get("INFO").equals("1")) {
				if(isReload){
					// A reload adopts the returned list itself as groupItems and adds one null
					// child slot per group.
					groupItems=(List) listMap.get("listF");
					for (int i = 0; i < groupItems.size(); i++)
						childItems.add(null);
					
					listView.setItemCount(groupItems.size());
				}else{
					// Sized before this page is appended, so it holds states for the earlier
					// groups only; groups from the new page get none restored.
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
				
				System.out.println("dataF.size()-----------------------"+groupItems.size());
				System.out.println("+map.get)-----------------------"+listMap.get("ENDROW"));
				// Both sides go through string concatenation, so ENDROW matches whether the map
				// holds a number or a string; with ENDROW "40", endReached is set once 40 groups
				// are loaded.
				if(((groupItems.size()+"").equals(listMap.get("ENDROW")+"") || listMap.get("ENDROW").equals("0"))){
					endReached = true;
				}
				pageNo++;
				System.out.println("nowPage 2)-----------------------"+pageNo);
				info = "0";
			} else {
				info = (String) listMap.get("INFO");
			}

		} catch (Exception e) {
		}
		return info;
	}
	
	protected final void refreshList(){
		System.out.println("UpdateData-----------------------");
		Message msg = new Message();
		msg.what = 5;
		handler.sendMessage(msg);

		CallbackTask task = new CallbackTask();
		task.setCallback(new ThreeGOrderNodoRefreshCallback(this));
		this.runInBackground(this, task, handler);
	}
	
	/**
	 * A group whose slot already holds a list is not fetched again, so its children load once
	 * until the lists are cleared.
	 */
	protected final void loadChildren(int position) {
		if (childItems == null || childItems.get(position) == null) {
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);

			CallbackTask task = new CallbackTask();
			task.setCallback(new ThreeGOrderNodoPageCallback(this, position));
			this.runInBackground(this, task, handler);
		}
	}
	
	/**
	 * Asks for page 1 with pageSize set to the group's COUNT, so one call covers the whole group
	 * for that DATE; success stores listC in the group's slot.
	 */
	protected final String fetchChildList(int position){
		String info="1";
		try {
			Map params = new HashMap();
			params.put("OI_NATURE_FID", this.getDataHelper().getUserInfo().getUserId());
			params.put("OI_PREDEAL_DATE", ((Map)groupItems.get(position)).get("DATE"));
			params.put("OI_STEP", "0,1");
			params.put("OI_STATUS", "0");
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
		pageNo=1;
		
		Button tab1 = (Button) findViewById(R.id.tgo_nd);
		tab1.setOnClickListener(this);

		Button tab2 = (Button) findViewById(R.id.tgo_ns);
		tab2.setOnClickListener(this);

		Button tab3 = (Button) findViewById(R.id.tgo_ys);
		tab3.setOnClickListener(this);

		selectTab(0);

		if (childItems != null)
			childItems.clear();
		if (groupItems != null)
			groupItems.clear();
		endReached=false;
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);

		CallbackTask task = new CallbackTask();

		task.setCallback(new ThreeGOrderNodoLoadCallback(this));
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
		// Back shows the exit dialog and consumes the event; other keys return false without
		// reaching super.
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
		// The current tab's button matches no case, so tapping it does nothing; the others open
		// their activity and finish this one.
		switch (v.getId()) {
		case R.id.tgo_ns:
			selectTab(1);
			contentLayout.removeAllViews();
			openActivity(ThreeGOrder_NOSEND.class, null);
			finish();
			break;

		case R.id.tgo_ys:
			selectTab(2);
			contentLayout.removeAllViews();
			openActivity(ThreeGOrder_YESSEND.class, null);
			finish();
			break;
		}
	}
}
