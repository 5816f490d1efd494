/*
 * Logs in with a phone number and a verification code. The send button requires a non-empty
 * 11-character phone and then starts SendCodeTask with it. The done button compares the typed code
 * with verifyCode, which starts as "-1". When they match, it starts LoginTask with the phone,
 * DEVICE and OI_PLATFORM; otherwise a toast says the code does not match. Back asks for
 * confirmation before leaving. onPause hides the keyboard, and onResume calls ManageAct each time
 * the screen returns to the front.
 */
package com.lordavex.nature.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ManageAct;

import java.util.HashMap;

public class LoginActivity extends Activity implements OnClickListener {
	/** AppState */
	AppState session;

	/** phone */
	EditText phoneInput;


	/** rootLayout */
	private LinearLayout rootLayout;
	/** 验证码*/
	String verifyCode = "-1";
	/**  checkNumberInput*/
	private EditText checkNumberInput;
	/** promptText */
	TextView promptText;
	/** loadingDialog */
	LoadingDialog loadingDialog;
	/** handler */
	Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.bba_bonc_login);



		session = AppState.getInstance();
		loadingDialog = new LoadingDialog(this, getResources().getString(R.string.bba_bonc_now_loading));
				
		rootLayout = (LinearLayout) findViewById(R.id.parent);
		rootLayout.setOnClickListener(this);
		((Button) findViewById(R.id.home_titleleftb)).setVisibility(View.GONE);
		((Button) findViewById(R.id.home_titlerightb)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.home_titletext)).setText("WO的外快登录");
		promptText = (TextView) findViewById(R.id.promot);
		phoneInput =  (EditText) findViewById(R.id.telephone);//手机号
		checkNumberInput = (EditText) findViewById(R.id.check_number);//验证码
		((Button) findViewById(R.id.send_check_number_button)).setOnClickListener(this);//获取验证码
		((Button) findViewById(R.id.done_button)).setOnClickListener(this);//确定
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parent:
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
			break;
		case R.id.send_check_number_button://获取验证码
			String phoneStr = phoneInput.getText().toString().trim();
			// The phone is checked only for being empty and for being exactly 11 characters.
			if(phoneStr.equals("")){
				Toast.makeText(LoginActivity.this, "您输入的电话号码为空", Toast.LENGTH_SHORT).show();;
				
			}else if(phoneStr.length()!=11){
				Toast.makeText(LoginActivity.this, "您输入的电话号码不是11位", Toast.LENGTH_SHORT).show();;
				
				
			}else{
				HashMap map = new HashMap();
				map.put("phoneNo", phoneStr);
				loadingDialog.show();
				new Thread(new SendCodeTask(this, map)).start();
			}
			break;
		case R.id.done_button://确定登录
			String vs= checkNumberInput.getText().toString().trim();
			// A typed "-1" is always refused, so the starting value of verifyCode can never be
			// matched. Before verifyCode changes, typing "-1" still shows the mismatch toast.
			if(!"-1".equals(vs) && verifyCode.equals(vs)){
				HashMap logonMap = new HashMap();
				logonMap.put("phoneNo", phoneInput.getText().toString().trim());
				System.out.println("登陆 ： "+phoneInput.getText().toString().trim());
				logonMap.put("DEVICE", "android");
				AppState.getInstance();
				logonMap.put("OI_PLATFORM", "360safe");
				loadingDialog.show();
				new Thread(new LoginTask(this,logonMap)).start();
			}else{
				Toast.makeText(LoginActivity.this, "验证码不符", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returning true for Back stops the default finish, and the dialog's listeners decide instead.
	 * Other keys return false and are not handled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean oldBack;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			oldBack = true;
			new AlertDialog.Builder(this).setTitle("友情提示").setMessage(
					"您确定要退出吗？").setPositiveButton("确定",
					new ExitConfirmListener(this)).setNegativeButton("取消",
					new ExitCancelListener(this)).show();

		} else {
			oldBack = false;
		}
		return oldBack;
	}

	
	protected void onPause() {
		super.onPause();
		// Hides any open keyboard when the screen leaves the front.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(rootLayout.getWindowToken(),0);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the front, not only when the activity is first created.
		ManageAct.getInstance().finishOthers(this);
	}
	
}
