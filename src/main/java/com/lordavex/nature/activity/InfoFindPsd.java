/*
 * A password recovery form that takes an email address. Tapping the background hides the soft
 * keyboard. The confirm button shows a prompt when the email is empty or does not match the
 * pattern. Otherwise it shows the loading dialog and sends the user id and the email to
 * FindPasswordTask on a background thread.
 */
package com.lordavex.nature.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.HashMap;

public class InfoFindPsd extends BaseActivity implements OnClickListener{
	private RelativeLayout rootLayout;
	Handler handler = new Handler();
	private HashMap detail = new HashMap();
	
	TextView promptText;
	
	private EditText emailInput;
	
	LoadingDialog loadingDialog;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(19);
		
		loadingDialog = new LoadingDialog(this, getResources().getString(R.string.bba_bonc_now_loading));
		rootLayout = (RelativeLayout) findViewById(R.id.parent);
		rootLayout.setOnClickListener(this);
		
		promptText = (TextView) findViewById(R.id.check_promot);
		emailInput = (EditText) findViewById(R.id.psd_input_promot);
				
		((Button) findViewById(R.id.confirm_find)).setOnClickListener(this);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parent:
			// Hides the soft keyboard for the window that holds the root layout.
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(rootLayout.getWindowToken(),0);
			break;
		case R.id.confirm_find:
			Resources res = getResources();
			String email = emailInput.getText().toString().trim();
			if("".equals(email)){
				// The prompt is made of two resource strings, the email label followed by the
				// not-empty message.
				promptText.setText(res.getString(R.string.bba_bonc_email)+res.getString(R.string.bba_bonc_not_null));
			}else if(!email.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")){
				promptText.setText(res.getString(R.string.bba_bonc_right_email));
			}else{
				System.out.println("自然人id = "+detail.get("NP_DETAIL_ID"));
				HashMap para = new HashMap();
				AppState sm = AppState.getInstance();
				para.put("NP_INFO_ID", sm.getUserInfo().getUserId());
				para.put("NP_EMAIL", email);
				loadingDialog.show();
				new Thread(new FindPasswordTask(this,para)).start();
			}
			break;
		default:
			break;
		}
	}
	
}
