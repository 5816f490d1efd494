/*
 * Shows one order's detail in one of seven layouts chosen by the server. onCreate reads the order
 * number and an optional message id from extras. Each onResume sends message 0 to the handler and
 * runs ThreeGOrderDetailCallback in the background. loadDetail fetches the order into detailMap
 * and maps DETAIL_STYLE to styleIndex. showDetail swaps in the matching layout, fills the common
 * fields and then that style's fields, and, when a message id exists, runs
 * ThreeGOrderDetailFetchCallback for updateMessageStatus. onClick on the call button opens a
 * confirm dialog built from the displayed name and phone.
 */
package com.lordavex.nature.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavex.nature.api.RemoteDataClient;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.CallbackTask;
import com.lordavex.zhl.common.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务详情
 */
public class ThreeGOrderDetail extends BaseActivity implements View.OnClickListener {

	private String orderNum;
	private String msgId;

	// 父布局
	private LinearLayout contentLayout;

	// 样式判断标记
	private int styleIndex = 0;

	// 参数
	private Map paramMap = new HashMap();

	private TextView userName;
	TextView userPhone;
	private TextView userInfo3;
	private TextView orderInfo1;
	private TextView orderInfo2;
	private TextView orderInfo4;
	private TextView orderInfo6;
	private TextView orderInfo8;
	private TextView orderReason1;
	private TextView orderReason2;
	private TextView orderReason3;
	private TextView bussinessInfo1;
	private TextView bussinessInfo2;
	private TextView bussinessInfo3;
	private TextView bankInfo1;
	private TextView bankInfo2;
	private TextView bankInfo3;
	private TextView bankInfo4;
	private String detailStyle;
	private View callButton;
	MessageDialog callDialog; 
	private LinearLayout dateLayout;
	Map detailMap;
	ProgressDialog progressDialog;

	/**
	 * 业务详情请求执行回调
	 */
	Handler handler = new ThreeGOrderDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 配置页面
		configurePage(8);
		contentLayout = (LinearLayout) findViewById(R.id.detail_content);

		Bundle bun = getIntent().getExtras();
		// getExtras is null without extras, and this line then throws, so the screen needs at
		// least DETAIL_ORDER_NUM.
		orderNum = bun.getString("DETAIL_ORDER_NUM");

		msgId = "";
		try {
			// A missing MSG_ID (not opened from a message) leaves msgId empty, so no read-status
			// request is sent.
			msgId = bun.getString("MSG_ID", "");
		} catch (Exception e) {

		}
	}

	/**
	 * 重写onResume方法进行页面加载时操作
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// 进度条初始化并显示
		Message msg = new Message();
		msg.what = 0;
		// Runs on every resume, so coming back to the screen fetches the order again and rebuilds
		// the layout.
		handler.sendMessage(msg);

		// 后台进行查询
		CallbackTask request = new CallbackTask();
		request.setCallback(new ThreeGOrderDetailCallback(this));
		runInBackground(this, request, handler);
	}

	/**
	 * 查询业务详情，并根据DETAIL_STYLE确定显示样式
	 */
	protected final String loadDetail() {
		Map queryMap = new HashMap();
		queryMap.put("OI_NATURE_FID", getDataHelper().getUserInfo().getUserId());
		queryMap.put("OI_ID", orderNum);
		// This fetch has no try/catch. A failure, or a missing INFO key below, throws out of
		// loadDetail to its caller.
		detailMap = RemoteDataClient.getInstance().fetchOrderDetail(queryMap);
		String status;
		// Returns "0" when INFO is "1"; otherwise the server's INFO value is returned as the
		// status.
		if (detailMap.get("INFO").equals("1")) {
			detailStyle = detailMap.get("DETAIL_STYLE").toString();
			// Mapping: "0", "1" and "2" keep their number, "4"→3, "5"→4, "6"→5 and "7"→6. "3" or
			// any other value leaves styleIndex unchanged. For example, "5" gives 4, the canntsend
			// layout.
			if (detailStyle.equals("0")) {
				styleIndex = 0;
			} else if (detailStyle.equals("1")) {
				styleIndex = 1;
			} else if (detailStyle.equals("2")) {
				styleIndex = 2;
			} else if (detailStyle.equals("4")) {
				styleIndex = 3;
			} else if (detailStyle.equals("5")) {
				styleIndex = 4;
			} else if (detailStyle.equals("6")) {
				styleIndex = 5;
			} else if (detailStyle.equals("7")) {
				styleIndex = 6;
			}
			status = "0";
		} else {
			status = (String) detailMap.get("INFO");
		}
		return status;
	}

	/**
	 * 根据样式加载布局并显示业务详情
	 */
	protected final void showDetail() {
		// Each case empties contentLayout and then inflates exactly one layout, so a reload
		// replaces the previous detail instead of stacking on it.
		switch (styleIndex) {
		case 0: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_nodo, null);
			contentLayout.addView(view);
			break;
		}
		case 1: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_nosend, null);
			contentLayout.addView(view);
			break;
		}
		case 2: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_yessend, null);
			contentLayout.addView(view);
			break;
		}
		case 3: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_canntdo, null);
			contentLayout.addView(view);
			// Only this layout's date row is captured; case 3 of the second switch hides it when
			// there is no date.
			dateLayout = (LinearLayout) view.findViewById(R.id.date_linear);
			break;
		}
		case 4: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_canntsend, null);
			contentLayout.addView(view);
			break;
		}
		case 5: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_canntpay, null);
			contentLayout.addView(view);
			break;
		}
		case 6: {
			try {
				contentLayout.removeAllViews();
			} catch (Exception e) {

			}
			View view = getLayoutInflater().inflate(R.layout.bba_bonc_order_detail_over, null);
			contentLayout.addView(view);
			break;
		}
		default:
			break;
		}
		// findViewById finds the views of the layout just added. Every layout needs these ids,
		// because a missing one returns null and the setText call after it throws.
		userName = (TextView) findViewById(R.id.user_info1);
		userPhone = (TextView) findViewById(R.id.user_info2);
		userInfo3 = (TextView) findViewById(R.id.user_info3);
		userName.setText((CharSequence) detailMap.get("user_info1"));
		userPhone.setText((CharSequence) detailMap.get("user_info2"));
		userInfo3.setText((CharSequence) detailMap.get("user_info3"));
		orderInfo1 = (TextView) findViewById(R.id.order_info1);
		orderInfo2 = (TextView) findViewById(R.id.order_info2);
		bussinessInfo1 = (TextView) findViewById(R.id.bussiness_info1);
		orderInfo1.setText((CharSequence) detailMap.get("order_info1"));
		orderInfo2.setText((CharSequence) detailMap.get("order_info2"));
		bussinessInfo1.setText((CharSequence) detailMap.get("bussiness_info1"));
		// Fills only the fields that exist in each style's layout. styleIndex 0 shows just the
		// common fields set above.
		switch (styleIndex) {
		case 1:
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			bussinessInfo2 = (TextView) findViewById(R.id.bussiness_info2);
			bussinessInfo3 = (TextView) findViewById(R.id.bussiness_info3);
			orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			bussinessInfo2.setText((CharSequence) detailMap.get("bussiness_info2"));
			bussinessInfo3.setText((CharSequence) detailMap.get("bussiness_info3"));
			break;
		case 2:
			orderInfo6 = (TextView) findViewById(R.id.order_info6);
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			bussinessInfo2 = (TextView) findViewById(R.id.bussiness_info2);
			bussinessInfo3 = (TextView) findViewById(R.id.bussiness_info3);
			orderInfo6.setText((CharSequence) detailMap.get("order_info6"));
			orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			bussinessInfo2.setText((CharSequence) detailMap.get("bussiness_info2"));
			bussinessInfo3.setText((CharSequence) detailMap.get("bussiness_info3"));
			break;
		case 3:
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			orderReason1 = (TextView) findViewById(R.id.order_reason1);
			System.out.println("date_linear = " + dateLayout);
			System.out.println("date ... " + detailMap.get("order_info6"));
			// The date is shown only when order_info4 is non-empty. Otherwise, for example with
			// "", the whole date row is set to GONE.
			if (detailMap.get("order_info4") != null && !"".equals(detailMap.get("order_info4").toString())) {
				orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			} else if (dateLayout != null) {
				dateLayout.setVisibility(View.GONE);
			}
			orderReason1.setText((CharSequence) detailMap.get("order_reason1"));
			// Styles 3, 4 and 5 wire the call button to onClick; the other layouts never register
			// it.
			callButton = findViewById(R.id.detail_call);
			callButton.setOnClickListener(this);
			break;
		case 4:
			orderInfo6 = (TextView) findViewById(R.id.order_info6);
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			orderReason2 = (TextView) findViewById(R.id.order_reason2);
			bussinessInfo2 = (TextView) findViewById(R.id.bussiness_info2);
			bussinessInfo3 = (TextView) findViewById(R.id.bussiness_info3);
			orderInfo6.setText((CharSequence) detailMap.get("order_info6"));
			orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			bussinessInfo2.setText((CharSequence) detailMap.get("bussiness_info2"));
			bussinessInfo3.setText((CharSequence) detailMap.get("bussiness_info3"));
			orderReason2.setText((CharSequence) detailMap.get("order_reason2"));
			callButton = findViewById(R.id.detail_call);
			callButton.setOnClickListener(this);
			break;
		case 5:
			orderInfo6 = (TextView) findViewById(R.id.order_info6);
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			orderReason3 = (TextView) findViewById(R.id.order_reason3);
			bussinessInfo2 = (TextView) findViewById(R.id.bussiness_info2);
			bussinessInfo3 = (TextView) findViewById(R.id.bussiness_info3);
			orderInfo6.setText((CharSequence) detailMap.get("order_info6"));
			orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			bussinessInfo2.setText((CharSequence) detailMap.get("bussiness_info2"));
			bussinessInfo3.setText((CharSequence) detailMap.get("bussiness_info3"));
			orderReason3.setText((CharSequence) detailMap.get("order_reason3"));
			callButton = findViewById(R.id.detail_call);
			callButton.setOnClickListener(this);
			break;
		case 6:
			// Style 6 adds order_info8 and the four bank fields to the shared ones.
			orderInfo8 = (TextView) findViewById(R.id.order_info8);
			orderInfo6 = (TextView) findViewById(R.id.order_info6);
			orderInfo4 = (TextView) findViewById(R.id.order_info4);
			bussinessInfo2 = (TextView) findViewById(R.id.bussiness_info2);
			bussinessInfo3 = (TextView) findViewById(R.id.bussiness_info3);
			bankInfo1 = (TextView) findViewById(R.id.bank_info1);
			bankInfo2 = (TextView) findViewById(R.id.bank_info2);
			bankInfo3 = (TextView) findViewById(R.id.bank_info3);
			bankInfo4 = (TextView) findViewById(R.id.bank_info4);
			orderInfo8.setText((CharSequence) detailMap.get("order_info8"));
			orderInfo6.setText((CharSequence) detailMap.get("order_info6"));
			orderInfo4.setText((CharSequence) detailMap.get("order_info4"));
			bussinessInfo2.setText((CharSequence) detailMap.get("bussiness_info2"));
			bussinessInfo3.setText((CharSequence) detailMap.get("bussiness_info3"));
			bankInfo1.setText((CharSequence) detailMap.get("bank_info1"));
			bankInfo2.setText((CharSequence) detailMap.get("bank_info2"));
			bankInfo3.setText((CharSequence) detailMap.get("bank_info3"));
			bankInfo4.setText((CharSequence) detailMap.get("bank_info4"));
			break;
		default:
			break;
		}
		// 由消息进入时，后台更新消息状态
		if (!msgId.equals("")) {
			CallbackTask request = new CallbackTask();
			request.setCallback(new ThreeGOrderDetailFetchCallback(this));
			request.execute((Object[]) null);
		}
	}

	/**
	 * 向远端发送消息状态更新请求
	 */
	protected final String updateMessageStatus() {
		// The server's reply string is returned unchanged as the status.
		Map queryMap = new HashMap();
		queryMap.put("COI_NATURE_FID", getDataHelper().getUserInfo().getUserId());
		queryMap.put("MSG_ID", msgId);
		return RemoteDataClient.getInstance().updateMessageStatus(queryMap);
	}

	/**
	 * 关闭进度条画面
	 */
	protected final void dismissDialog() {
		try {
			// The catch also covers a null progressDialog.
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch(Exception e1) {
			
		}
	}

	protected final void dismissCallDialog() {
		// Safe to call with no dialog open, and nulling the field after dismissing makes repeated
		// calls do nothing.
		if (callDialog != null && callDialog.isShowing()) {
			callDialog.dismiss();
			callDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_call:
			// The text is read from the views filled by showDetail, so the number and name are
			// whatever is shown. The \n puts the name on its own line.
			String callString = "将拨打电话" + userPhone.getText() + "\n联系"
					+ userName.getText();
			// Each click creates a new dialog and overwrites the previous reference.
			callDialog = new MessageDialog(this);
			callDialog.show();
			callDialog.setMessage(callString);
			// Yes goes to CallConfirmListener and no to ThreeGOrderDetailClickListener.
			callDialog.setButtonListener(R.id.dialog_yes,
					new CallConfirmListener(this));
			callDialog.setButtonListener(R.id.dialog_no,
					new ThreeGOrderDetailClickListener(this));
			// Tapping outside also dismisses the dialog, in addition to the no button.
			callDialog.setCanceledOnTouchOutside(true);

			break;
		default:
			break;
		}
	}

}
