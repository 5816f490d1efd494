/*
 * Shows the signed-in user's account details from AppState and lets the user change them after an
 * SMS code check. Pressing the change button sends the user's phone to MyAccountAuthTask on a new
 * thread. showAuthPopup builds the code-entry popup, with this activity as the click listener for
 * its background and its confirm button. On confirm the typed text is compared with authCode. On a
 * match, MyAccount_NoRegister opens with operatorFlag and stepFlag both set to "1".
 */
package com.lordavex.nature.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询帐户信息
 *
 */
public class MyAccount extends BaseActivity implements OnClickListener{

	LoadingDialog loadingDialog;

	Handler handler = new Handler();
	
	//弹出框
	PopupWindow authPopup;
	EditText authCodeInput;
	RelativeLayout parentLayout;
	TextView checkPromptText;
	/**
	 * Expected SMS code, compared on confirm; it must be set before the confirm button is pressed,
	 * or the comparison throws on null.
	 */
	String authCode;
	
	// 弹出短信验证码输入框
	static void showAuthPopup(MyAccount account){
		// Static and given the activity so helper classes can open the popup; it stores the
		// popup's views on the activity because onClick reads them later.
		View popupView = ((LayoutInflater)account.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bba_bonc_pop_auth_code, null, true);
		account.parentLayout = (RelativeLayout)popupView.findViewById(R.id.parent);
		account.parentLayout.setOnClickListener(account);
		((TextView)popupView.findViewById(R.id.title)).setText(account.getResources().getString(R.string.bba_bonc_pop_auth_code) + AppState.getInstance().getUserPhone());
		account.authCodeInput = (EditText)popupView.findViewById(R.id.psd_input_promot);
		account.checkPromptText = (TextView)popupView.findViewById(R.id.check_promot);
		((Button)popupView.findViewById(R.id.pop_confirm)).setOnClickListener(account);
		// Width wraps the content while height is fixed at 290 pixels; the focusable flag lets the
		// code box take keyboard input.
		account.authPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, 290, true);
		// A background drawable is needed for outside-touch and back-key dismissal to work on
		// older Android versions.
		account.authPopup.setBackgroundDrawable(new BitmapDrawable());
		account.authPopup.setFocusable(true);
		account.authPopup.setOutsideTouchable(true);
		account.authPopup.showAtLocation(account.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	
	/**
	 * 创建
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题
		configurePage(14);
		//进度框
		loadingDialog = new LoadingDialog(this,getResources().getString(R.string.bba_bonc_now_loading));
		
		//获取用户信息
		AppState sessionManager = AppState.getInstance();
		((TextView)findViewById(R.id.tel)).setText(sessionManager.getUserPhone());
		((TextView)findViewById(R.id.account_name)).setText(sessionManager.getUserInfo().getAccountName());
		((TextView)findViewById(R.id.account_pid)).setText(sessionManager.getUserInfo().getIdNumber());
		((TextView)findViewById(R.id.account_bank)).setText(sessionManager.getUserInfo().getBankName());
		((TextView)findViewById(R.id.bank_account)).setText(sessionManager.getUserInfo().getBankAccount());
		((TextView)findViewById(R.id.email)).setText(sessionManager.getUserInfo().getEmail());
		
		//按键事件处理
		Button b = (Button)findViewById(R.id.account_change);
		b.setOnClickListener(this);
	}
	
	//按钮事件处理
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// parentLayout is assigned only in showAuthPopup, and only that popup's background
		// registers this id with this listener.
		case R.id.parent:
			InputMethodManager imm1 = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE); 
			imm1.hideSoftInputFromWindow(parentLayout.getWindowToken(),0);
			break;
		case R.id.pop_confirm:	//短信验证
			String authCheck = authCodeInput.getText().toString();
			// Exact, case-sensitive match on the raw text without trimming, so an entry with a
			// trailing space fails.
			if(authCode.equals(authCheck)){
				authPopup.dismiss();
				
				Bundle args = new Bundle();
				args.putString("operatorFlag", "1");
				args.putString("stepFlag", "1");
				openActivity(MyAccount_NoRegister.class,args);
			}else{
				checkPromptText.setText(getResources().getString(R.string.bba_bonc_auth_code_not_equal));
			}
			break;
		case R.id.account_change:

			Map<String,Object> loadAuthCodeParam = new HashMap<String, Object>();
			loadAuthCodeParam.put("phoneno", AppState.getInstance().getUserPhone());
			// The dialog is shown before the request thread starts, so the user cannot press the
			// button again while the code is requested.
			loadingDialog.show();
			Thread loadAuthCodeTask = new Thread(new MyAccountAuthTask(this,loadAuthCodeParam));
			loadAuthCodeTask.start();
			break;
		}
	}
}
