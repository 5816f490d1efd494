/*
 * Signs a contact up for a product after phone verification. onCreate fills the product name and
 * optional descriptions from the intent extras, disables the done button, shows the dialog and
 * starts BusinessFetchTask. Sending a code runs SendCodeTask2 and submitting runs SubmitTask2,
 * each on its own thread with the loading dialog shown. checkNumber and customerList are never
 * assigned in this class, yet the submit branch reads both: it compares the typed code with
 * checkNumber and takes the customer id from customerList at the spinner position.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Business_Management_Activity extends BaseActivity
		implements
			View.OnClickListener {
	Handler handler = new Handler();
	private Bundle productInfo;
	String[] relations;
	Button doneButton;
	List customerList;
	String checkNumber;

	private TextView businessNameView, productDescView, feeDescView;
	private Button sendCodeButton;
	private EditText phoneInput, checkNumberInput;
	private LinearLayout rootLayout;
	Spinner relationSpinner;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(11);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		productInfo = getIntent().getExtras();
		businessNameView = (TextView) findViewById(R.id.business_name);
		businessNameView.setText(productInfo.getString("PRODUCT_NAME"));
		productDescView = (TextView) findViewById(R.id.product_desc);
		// Each optional text is shown only when present and non-empty; otherwise its whole row
		// container is hidden, for example a null FEES_DESC hides feed_desc_ll.
		if(productInfo.getString("PRODUCT_DESC") != null && !"".equals(productInfo.getString("PRODUCT_DESC"))) {
			productDescView.setText(productInfo.getString("PRODUCT_DESC"));
		}else {
			((LinearLayout)findViewById(R.id.product_desc_ll)).setVisibility(View.GONE);
		}
		feeDescView = (TextView) findViewById(R.id.feed_desc);
		if(productInfo.getString("FEES_DESC") != null && !"".equals(productInfo.getString("FEES_DESC"))) {
			feeDescView.setText(productInfo.getString("FEES_DESC"));
		}else {
			((LinearLayout)findViewById(R.id.feed_desc_ll)).setVisibility(View.GONE);
		}
		phoneInput = (EditText) findViewById(R.id.telephone);
		// Prefilled from the search_tel extra; the user can still edit it before asking for a
		// code.
		phoneInput.setText(productInfo.getString("search_tel"));
		checkNumberInput = (EditText) findViewById(R.id.check_number);
		sendCodeButton = ((Button) findViewById(R.id.send_check_number_button));
		sendCodeButton.setOnClickListener(this);
		doneButton = (Button) findViewById(R.id.done_button);
		doneButton.setOnClickListener(this);
		// Nothing in this class enables the done button again.
		doneButton.setEnabled(false);
		relationSpinner = (Spinner) findViewById(R.id.relation_spinner);// 与我的关系
		rootLayout = (LinearLayout) findViewById(R.id.parent);
		rootLayout.setOnClickListener(this);
		loadingDialog.show();
		new Thread(new BusinessFetchTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Tapping the background dismisses the soft keyboard.
			case R.id.parent :
				InputMethodManager manager = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(rootLayout.getWindowToken(),
						0);
				break;
			case R.id.send_check_number_button :
				// 发送验证码到手机
				String telno = phoneInput.getText().toString().trim();
				// The trimmed number must be non-empty and exactly 11 characters; only the length
				// is checked, so a 10-character entry gets the length toast and no request is
				// sent.
				if (telno.equals("")) {
					Toast.makeText(this, "输入的手机号为空", Toast.LENGTH_SHORT)
							.show();
				} else if (telno.length() != 11) {
					Toast.makeText(this, "输入的手机号不是11位", Toast.LENGTH_SHORT)
							.show();
				} else {
					HashMap params = new HashMap();
					params.put("phoneno", telno);
					loadingDialog.show();
					new Thread(new SendCodeTask2(this, params)).start();
				}
				break;
			case R.id.done_button :
				// Checks run in order: a relation must be selected first, then the trimmed typed
				// code must equal checkNumber exactly.
				if (relationSpinner.getSelectedItem() == null) {
					Toast.makeText(this, "请选择与我的关系", Toast.LENGTH_SHORT)
							.show();
				} else if (checkNumber.equals(checkNumberInput.getText().toString()
						.trim())) {
					HashMap params2 = new HashMap();
					// The signed-in user's id comes from the AppState singleton; the product
					// fields come from the extras read in onCreate.
					params2.put("ORAV_NATURE_FID", AppState.getInstance()
							.getUserInfo().getUserId());
					params2.put("ORAV_PHONENO", phoneInput.getText().toString()
							.trim());
					params2.put("ORAV_PRODUCT_NO", productInfo
							.getString("PRODUCT_ID"));
					params2.put("ORAV_SPPID", productInfo.getString("SPPID"));
					params2.put("ORAV_SPID", productInfo.getString("SPID"));
					// The spinner position indexes customerList directly, so the spinner entries
					// must be in the same order as customerList; that entry's CNRT_ID becomes the
					// customer id.
					params2.put("ORAV_CUSTOMER_FID", ((Map) customerList
							.get(relationSpinner.getSelectedItemPosition()))
							.get("CNRT_ID").toString());
					loadingDialog.show();
					new Thread(new SubmitTask2(this, params2)).start();
				} else {
					Toast.makeText(this, "您输入的验证码错误", Toast.LENGTH_SHORT)
							.show();
				}
				break;
		}
	}
}
