/*
 * Shows a paged list of group customers, with a red header text and a footer that holds a text and
 * a progress bar. onCreate builds the views, attaches ScrollLoadListener and loads the account
 * with InitCallback. The static loadPage sends the user id and the paging fields to QueryGroupTask
 * on a background thread. pageNo, atBottom, endReached and totalCount are plain fields that those
 * helper classes can read and change.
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

public class GroupCustomer extends BaseActivity {
	ListView listView;

	boolean atBottom;

	GroupCustomerAdapter adapter;

	Handler handler = new Handler();

	TextView footerText, headerText;

	View footerView;

	ProgressBar footerProgress;

	boolean endReached;

	LoadingDialog loadingDialog;

	/**
	 * Starts at 1. loadPage always sends the current value.
	 */
	int pageNo = 1;

	int pageSize = 10;

	int totalCount = 0;

	List customers = new ArrayList();

	/**
	 * Requests the current page; the loading dialog is shown only for the
	 * first page.
	 */
	static void loadPage(GroupCustomer customer) {
		Map map = new HashMap();
		map.put("NP_INFO_ID", AppState.getInstance().getUserInfo().getUserId());
		map.put("pageSize", customer.pageSize);
		map.put("pageNo", customer.pageNo);
		// Only the first page covers the screen with the dialog.
		if (customer.pageNo == 1) {
			customer.loadingDialog.show();
		}
		new Thread(new QueryGroupTask(customer, map)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(31);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		listView = (ListView) findViewById(R.id.listview);
		footerView = View.inflate(this, R.layout.bba_bonc_business_res_footer,
				null);
		// The footer and header are added before any adapter is set, because older Android
		// versions require that order.
		listView.addFooterView(footerView);
		footerText = (TextView) footerView.findViewById(R.id.textView);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.progressBar);

		headerText = new TextView(this);
		headerText.setTextSize(16.0F);
		headerText.setTextColor(Color.RED);
		headerText.setBackgroundResource(R.drawable.bba_bonc_list_fo);
		headerText.setGravity(Gravity.CENTER);
		listView.addHeaderView(headerText);

		listView.setOnScrollListener(new ScrollLoadListener(this));
		new AccountLoader(this).loadAccount(new InitCallback(this));
	}

}
