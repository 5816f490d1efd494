/*
 * Asks the signed-in user for a six-character password and submits it. onCreate wires the
 * background, find-password and confirm buttons to onClick. Confirm checks the input locally and,
 * if it passes, starts EnterPsdTask on a new thread with the user id and phone from AppState and
 * the password. Local errors go into checkPromptView rather than a toast.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class EnterPsd extends BaseActivity implements View.OnClickListener {
	Handler handler = new Handler();
	LoadingDialog loadingDialog;
	private HashMap params = new HashMap();
	private EditText passwordInput;
	private RelativeLayout rootLayout;
	TextView checkPromptView;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.parent :
				InputMethodManager manager = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(rootLayout.getWindowToken(),
						0);
				break;
			case R.id.find_psd :
				// Opens InfoFindPsd with an empty bundle.
				Bundle b = new Bundle();
				openActivity(InfoFindPsd.class, b);
				break;
			case R.id.confirm :
				String pass = passwordInput.getText().toString();
				// Checks run in order: empty first, then length. For example, a 5-character entry
				// shows the not-six-digits prompt. The text is not trimmed and only its length is
				// checked.
				if (pass.equals("")) {
					checkPromptView.setText("您输入的密码为空");
				} else if (pass.length() != 6) {
					checkPromptView.setText("您输入的不是6位密码");
				} else {
					AppState sessionManager = AppState
							.getInstance();
					Map params = new HashMap();
					params.put("NP_INFO_ID", sessionManager.getUserInfo().getUserId());
					params.put("NP_INFO_TELNO", sessionManager.getUserPhone());
					params.put("NP_INFO_PWD", pass);
					// The dialog is shown before the thread starts, so it is already visible while
					// the task runs.
					loadingDialog.show();
					new Thread(new EnterPsdTask(this, params)).start();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(20);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		// Here the root is a RelativeLayout; a tap on it hides the keyboard through the parent
		// case in onClick.
		rootLayout = (RelativeLayout) findViewById(R.id.parent);
		rootLayout.setOnClickListener(this);
		checkPromptView = (TextView) findViewById(R.id.check_promot);
		passwordInput = (EditText) findViewById(R.id.psd_input_promot);
		Button bt = (Button) findViewById(R.id.find_psd);
		bt.setOnClickListener(this);
		Button cf = (Button) findViewById(R.id.confirm);
		cf.setOnClickListener(this);
	}

}
