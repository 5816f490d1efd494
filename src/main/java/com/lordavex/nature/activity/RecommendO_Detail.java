/*
 * Shows one recommended agency business record. onCreate copies six strings from the intent extras
 * into fields, and fillDetail then writes each one into its text view.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavex.zhl.common.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 代办业务推荐详情
 */
public class RecommendO_Detail extends BaseActivity {
	
	private String businessName;
	private String askTime;
	private String status;
	private String userName;
	private String userPhone;
	private String relation;
	
	//父布局
	private LinearLayout contentLayout;
	
	private int index = 0;
	
	//参数
	private Map paramMap = new HashMap();
	
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 配置页面
		configurePage(9);
		contentLayout = (LinearLayout) findViewById(R.id.detail_content);
		
		// getExtras returns null when the intent has no extras, and the getString calls would then
		// throw. This screen must be started with extras.
		Bundle bun = getIntent().getExtras();
		// A missing key gives null, and the matching text view is then set to null text.
		businessName = bun.getString("businessName");
		askTime = bun.getString("askTime");
		status = bun.getString("status");
		userName = bun.getString("userName");
		userPhone = bun.getString("userPhone");
		relation = bun.getString("relation");
		
		// Must come after the fields are filled from extras, because fillDetail only reads those
		// fields.
		fillDetail();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 业务详情展示
	 */
	protected final void fillDetail() {
		((TextView)findViewById(R.id.detail_info1)).setText(businessName);
		((TextView)findViewById(R.id.detail_info2)).setText(askTime);
		((TextView)findViewById(R.id.detail_info3)).setText(status);
		((TextView)findViewById(R.id.user_info1)).setText(userName);
		((TextView)findViewById(R.id.user_info2)).setText(userPhone);
		((TextView)findViewById(R.id.detail_info4)).setText(relation);
	}
	
	/**
	 * 代办业务推荐详情请求执行回调
	 */
	private Handler handler=new RecommendODetailHandler(this);
	
	/**
	 *  关闭进度条画面
	 */
	protected final void dismissDialog() {
		try {
			// The catch also covers a null progressDialog.
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch(Exception e) {
			
		}
	}
}
