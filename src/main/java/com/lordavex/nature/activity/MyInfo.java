/*
 * Activity that swaps one of four screens into infoBody according to status: 3 offers to
 * supplement the account, 1 recovers the password by email, 2 shows or edits account details, and
 * any other value asks for a 6-digit password. Within status 2, subStatus 0 is a read-only view, 1
 * supplements the account with a new password and agreement, and 2 edits details after an auth
 * code is confirmed. Each network step shows loadingDialog and then starts a task class on a new
 * Thread. The static helpers give those task and listener classes access to this activity's
 * fields. onCreate must read status and subStatus from the intent extras before it calls
 * setupStage, because every screen change goes through setupStage.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ManageAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInfo extends BaseActivity implements View.OnClickListener {
	private LinearLayout parentLayout; // 最外层的布局
	private RelativeLayout infoSub, infoBody; // 头部、尾部
	private EditText promptInput; // 初始化密码框
	private RelativeLayout findParent; // 找回密码
	TextView checkPromptView; // 密码提示
	private RelativeLayout enterParent; // 进入密码
	AppState session;
	LoadingDialog loadingDialog;

	/**
	 * Chooses the layout that setupStage inflates. Clicks change it, and handleBack moves it from
	 * 1 back to 0.
	 */
	int status; // 界面的切换
	/**
	 * Only read while status is 2. A value of 0 is read-only; 1 and 2 are editable and differ in
	 * which password and agreement rows are shown.
	 */
	int subStatus;
	EditText accountNameInput, bankAccountInput, emailInput;
	private EditText accountPidInput, accountBankInput, setPsdInput,
			confirmPsdInput;
	private CheckBox modifyPsdCheck, isReadCheck;
	private TextView payTypeView, useDealView, payTypeLabel;
	TextView lookView;
	LinearLayout bankSpinnerLayout;
	Spinner bankSpinner, payTypeSpinner;
	ArrayAdapter bankAdapter, payTypeAdapter;
	String[] bankList, payTypeNames = { "银行", "支付宝" };
	RelativeLayout popupParent; // 需要隐藏键盘的布局部分
	PopupWindow authPopup;
	String authCode;
	/**
	 * Rows are Maps, read by spinner position. payTypeItems rows carry BOT_ID, and bankItems rows
	 * carry DDD_ID and DDD_NAME. Each list must stay in the same order as its spinner's items, or
	 * the lookups by getSelectedItemPosition pick the wrong row.
	 */
	List bankItems = new ArrayList(), payTypeItems = new ArrayList();
	EditText authInput;
	TextView authHintView;
	Handler handler = new Handler(); // 定义Handler
	ScrollView scrollView;

	/**
	 * Hiding the soft keyboard only needs a window token, so any attached view of this window will
	 * do.
	 */
	private void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Static entry point so the helper classes can close the keyboard without calling the private
	 * method.
	 */
	static void dismissKeyboard(MyInfo info, View view) {
		info.hideKeyboard(view);
	}

	/** 提交账户信息 */
	static void submitAccount(MyInfo info, Map map) {
		// Writes the current user id into the caller's map before the background save, so the same
		// map object is changed.
		map.put("NP_INFO_ID", AppState.getInstance().getUserInfo().getUserId());
		info.loadingDialog.show();
		new Thread(new SaveInfoTask(info, map)).start();
	}

	/** 切换显示界面 */
	final void setupStage() {
		// Clears the previous screen first, so the views looked up below always belong to the
		// layout inflated now.
		infoBody.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		View cv;
		if (status == 3) { // 补充账户
			infoSub.setVisibility(View.VISIBLE);
			cv = inflater.inflate(R.layout.bba_bonc_supplement_account, null);
		} else if (status == 1) { // 找回密码
			infoSub.setVisibility(View.GONE);
			cv = inflater.inflate(R.layout.bba_bonc_find_psd, null);
		} else if (status == 2) { // 账户注册
			infoSub.setVisibility(View.VISIBLE);
			cv = inflater.inflate(R.layout.bba_bonc_my_account_register, null);
		} else { // 输入密码
			infoSub.setVisibility(View.GONE);
			cv = inflater.inflate(R.layout.bba_bonc_enter_psd, null);
		}
		// Without explicit MATCH_PARENT params, a view inflated with a null root would lose its
		// own root layout sizes.
		cv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// findViewById on the activity only finds the new views once cv is attached here, so every
		// lookup below has to come after this line.
		infoBody.addView(cv);
		// 布局切换后，控件也要相应切换
		if (status == 3) { // 补充账户
			((Button) findViewById(R.id.supplenment_account))
					.setOnClickListener(this);
		} else if (status == 2) { // 账户注册
			/**
			 * 在用账户的注册界面
			 */
			accountNameInput = (EditText) findViewById(R.id.account_name);
			accountPidInput = (EditText) findViewById(R.id.account_pid);
			accountBankInput = (EditText) findViewById(R.id.account_bank);
			payTypeView = (TextView) findViewById(R.id.detail_pay_type);
			lookView = (TextView) findViewById(R.id.bba_bonc_look);
			payTypeLabel = (TextView) findViewById(R.id.detail_pay_type_label);
			LinearLayout accountBankLayout = (LinearLayout) findViewById(R.id.account_bank_ll);
			bankSpinnerLayout = (LinearLayout) findViewById(R.id.spinner_account_bank_ll);
			LinearLayout isModifyLayout = (LinearLayout) findViewById(R.id.is_modify_ll);
			LinearLayout modifyPsdLayout = (LinearLayout) findViewById(R.id.modify_psd);
			LinearLayout payTypeLayout = (LinearLayout) findViewById(R.id.pay_type_ll);
			LinearLayout detailPayLayout = (LinearLayout) findViewById(R.id.detail_pay_pay_ll);
			bankSpinner = (Spinner) findViewById(R.id.account_bank_spinner);
			bankSpinner.setPrompt("请选择开户银行");
			payTypeSpinner = (Spinner) findViewById(R.id.pay_type_spinner);
			payTypeSpinner.setPrompt("请选择支付方式");
			// Every status 2 screen loads the pay-type list in the background, including the
			// read-only one. The spinners are filled later, not here.
			loadingDialog.show();
			new Thread(new LoadBotListTask(this)).start();
			payTypeSpinner
					.setOnItemSelectedListener(new BotSpinnerSelectedListener(
							this));
			modifyPsdCheck = (CheckBox) findViewById(R.id.is_modify_psd);
			modifyPsdCheck
					.setOnCheckedChangeListener(new ToggleCheckedListener(this,
							modifyPsdLayout));
			bankAccountInput = (EditText) findViewById(R.id.bank_account);
			emailInput = (EditText) findViewById(R.id.email);
			Button accountChangeButton = (Button) findViewById(R.id.account_change);
			accountChangeButton.setOnClickListener(this);
			// Read-only mode shows the stored values as text and disables every input. The
			// account_change button keeps its layout text and leads to the auth-code request.
			if (subStatus == 0) { // 基本信息
				bankSpinnerLayout.setVisibility(View.GONE);
				accountBankLayout.setVisibility(View.VISIBLE);
				/** 隐藏修改密码 **/
				isModifyLayout.setVisibility(View.GONE);
				modifyPsdLayout.setVisibility(View.GONE);
				payTypeLayout.setVisibility(View.GONE);
				detailPayLayout.setVisibility(View.VISIBLE);
				/** 查看使用协议隐藏 */
				lookView.setVisibility(View.GONE);
				accountNameInput.setEnabled(false);
				accountPidInput.setEnabled(false);
				accountBankInput.setEnabled(false);
				bankAccountInput.setEnabled(false);
				emailInput.setEnabled(false);
				// Must run after the inputs above are found, because fillAccountInfo writes into
				// those fields.
				fillAccountInfo();
			} else { // 修改基本信息
				accountBankLayout.setVisibility(View.GONE);
				payTypeLayout.setVisibility(View.VISIBLE);
				detailPayLayout.setVisibility(View.GONE);
				accountNameInput.setEnabled(true);
				accountPidInput.setEnabled(true);
				accountBankInput.setEnabled(true);
				bankAccountInput.setEnabled(true);
				emailInput.setEnabled(true);
				accountChangeButton.setText(getResources().getString(
						R.string.bba_bonc_submit));
				/**
				 * 设置密码和确认密码
				 */
				setPsdInput = (EditText) findViewById(R.id.set_psd_et);
				confirmPsdInput = (EditText) findViewById(R.id.confirm_psd_et);
				isReadCheck = (CheckBox) findViewById(R.id.is_read);
				useDealView = (TextView) findViewById(R.id.use_deal);
				useDealView.setOnClickListener(this);
				// subStatus 1 shows the password rows directly. Any other nonzero value shows the
				// modify-password checkbox instead, hides the agreement, and prefills the stored
				// details.
				if (subStatus == 1) { // 补充账户
					isModifyLayout.setVisibility(View.GONE);
					modifyPsdLayout.setVisibility(View.VISIBLE);
				} else { // 修改账户
					/**
					 * 隐藏使用协议相关，隐藏修改密码
					 */
					isModifyLayout.setVisibility(View.VISIBLE);
					modifyPsdLayout.setVisibility(View.GONE);
					isReadCheck.setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.use_deal_ll))
							.setVisibility(View.GONE);
					/** 添加基本信息 */
					fillAccountInfo();
				}
			}
		} else if (status == 1) { // 找回密码
			// Recovery screen: tapping the background hides the keyboard, and confirm_find runs
			// findPassword on promptInput.
			findParent = (RelativeLayout) findViewById(R.id.parent_find);
			findParent.setOnClickListener(this);
			checkPromptView = (TextView) findViewById(R.id.check_promot);
			checkPromptView.setVisibility(View.GONE);
			promptInput = (EditText) findViewById(R.id.psd_input_promot);
			((Button) findViewById(R.id.confirm_find)).setOnClickListener(this);
		} else { // 输入密码进入
			// Default screen, also used for unknown status values. It offers password entry plus a
			// button that switches to recovery.
			enterParent = (RelativeLayout) findViewById(R.id.parent_enter);
			enterParent.setOnClickListener(this);
			checkPromptView = (TextView) findViewById(R.id.check_promot);
			checkPromptView.setVisibility(View.GONE);
			promptInput = (EditText) findViewById(R.id.psd_input_promot);
			((Button) findViewById(R.id.find_psd)).setOnClickListener(this);
			((Button) findViewById(R.id.confirm)).setOnClickListener(this);
		}
	}

	/** 添加在线申请账户基本信息 */
	private void fillAccountInfo() {
		// Copies the stored user details into the register form. A stored pay type of "2" shows
		// the bank rows; any other value is treated as the alternative account.
		accountNameInput.setText((session.getUserInfo().getAccountName()));
		if (session.getUserInfo().getTaobaoNo().equals("2")) { // 使用银行卡支付
			// In edit mode (subStatus 2) the bank is chosen from the spinner layout; otherwise the
			// plain bank text row is shown.
			if (subStatus == 2) {
				((LinearLayout) findViewById(R.id.spinner_account_bank_ll))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) findViewById(R.id.account_bank_ll))
						.setVisibility(View.VISIBLE);
			}
			((ImageView) findViewById(R.id.imageView3))
					.setVisibility(View.VISIBLE);
			accountBankInput.setText(session.getUserInfo().getBankName());
			((TextView) findViewById(R.id.bank_account_label))
					.setText(getResources().getString(
							R.string.bba_bonc_bank_account));
			payTypeView.setText("银行");
		} else { // 使用支付宝支付
			if (subStatus == 2) {
				((LinearLayout) findViewById(R.id.spinner_account_bank_ll))
						.setVisibility(View.GONE);
			} else {
				((LinearLayout) findViewById(R.id.account_bank_ll))
						.setVisibility(View.GONE);
			}
			((ImageView) findViewById(R.id.imageView3))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.bank_account_label))
					.setText(getResources().getString(
							R.string.bba_bonc_alipay_account));
			payTypeView.setText("支付宝");
		}
		bankAccountInput.setText(session.getUserInfo().getBankAccount());
		emailInput.setText(session.getUserInfo().getEmail());
	}

	// 关闭界面
	private void handleBack() {
		// Hides the keyboard before the view may be torn down, since hideKeyboard needs a live
		// window token.
		hideKeyboard(parentLayout);
		if (status == 1) { // 如果是找回密码界面，点击返回按钮，跳转至输入密码页面进入，而不是直接退出
			status = 0;
			setupStage(); // 切换显示界面
		} else {
			ManageAct.getInstance().removeActivity(this);
			finish();
		}
	}

	/** 支付方式切换后更新银行相关控件 */
	static void onPayTypeSelected(MyInfo info) {
		TextView bankAccountLabel = (TextView) info
				.findViewById(R.id.bank_account_label);
		ImageView bankIcon = (ImageView) info.findViewById(R.id.imageView3);
		// BOT_ID "2" selects the bank path, matching the "2" check in fillAccountInfo. For
		// example, choosing the second spinner item reads payTypeItems.get(1).
		if (((Map) info.payTypeItems.get(info.payTypeSpinner
				.getSelectedItemPosition())).get("BOT_ID").toString()
				.equals("2")) {
			info.bankSpinnerLayout.setVisibility(View.VISIBLE);
			bankIcon.setVisibility(View.VISIBLE);
			bankAccountLabel.setText(info.getResources().getString(
					R.string.bba_bonc_bank_account));
			info.bankAccountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			// 银行列表尚未加载时再去请求
			if (info.bankList == null || info.bankList.length == 0) {
				info.loadingDialog.show();
				Map map = new HashMap();
				map.put("DDD_DATADICT_FID", "10000");
				new Thread(new LoadDddListTask(info, map)).start();
			}
		} else {
			info.bankSpinnerLayout.setVisibility(View.GONE);
			bankIcon.setVisibility(View.GONE);
			bankAccountLabel.setText(info.getResources().getString(
					R.string.bba_bonc_alipay_account));
			info.bankAccountInput.setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}

	/**
	 * Lets helper classes switch to the register screen. The caller still has to run setupStage to
	 * redraw.
	 */
	static void setRegisterStatus(MyInfo info) {
		info.status = 2;
	}

	/**
	 * Resets to the read-only sub-mode without redrawing.
	 */
	static void clearSubStatus(MyInfo info) {
		info.subStatus = 0;
	}

	/** 弹出验证码输入框 */
	static void showAuthPopup(MyInfo info) {
		// Builds the auth-code dialog. The title is a fixed prompt with the user's phone number
		// appended, and the popup's views are stored in fields so onClick can read them.
		View popupView = LayoutInflater.from(info).inflate(
				R.layout.bba_bonc_pop_auth_code, null, true);
		popupView.setPadding(10, 10, 10, 10);
		info.popupParent = (RelativeLayout) popupView.findViewById(R.id.parent);
		info.popupParent.setOnClickListener(info);
		((TextView) popupView.findViewById(R.id.title)).setText(info
				.getResources().getString(R.string.bba_bonc_pop_auth_code)
				+ AppState.getInstance().getUserPhone());
		info.authInput = (EditText) popupView
				.findViewById(R.id.psd_input_promot);
		info.authHintView = (TextView) popupView
				.findViewById(R.id.check_promot);
		((Button) popupView.findViewById(R.id.pop_confirm))
				.setOnClickListener(info);
		info.getWindowManager().getDefaultDisplay().getHeight();
		int width = info.getWindowManager().getDefaultDisplay().getWidth();
		// The popup is 4/5 of the screen width. For example, a 1080-pixel-wide display gives
		// 1080*4/5 = 864 pixels, with height fitted to content.
		info.authPopup = new PopupWindow(popupView, width * 4 / 5,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that outside touches and the back key can dismiss the
		// PopupWindow.
		info.authPopup.setBackgroundDrawable(new BitmapDrawable());
		info.authPopup.setFocusable(true);
		info.authPopup.setOutsideTouchable(true);
		info.authPopup.showAtLocation(info.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}

	@Override
	public final void exitActivity() {
		handleBack();
	}

	/**
	 * 检查密码合法并进入
	 */
	protected void checkPassword() {
		// The checks run in order: empty first, then exact length. For example, "12345" shows the
		// not-6-digits message and sends nothing. Only a 6-character input reaches the request.
		final String password = promptInput.getText().toString();
		if (password.equals("")) {
			checkPromptView.setVisibility(View.VISIBLE);
			checkPromptView.setText("您输入的密码为空");
			return;
		} else if (password.length() != 6) {
			checkPromptView.setVisibility(View.VISIBLE);
			checkPromptView.setText("您输入的不是6位密码");
			return;
		}
		// A local copy of the singleton is used for the request fields. It holds the same instance
		// as the session field.
		final AppState session = AppState.getInstance();
		final Map map = new HashMap();
		map.put("NP_INFO_ID", session.getUserInfo().getUserId());
		map.put("NP_INFO_TELNO", session.getUserPhone());
		map.put("NP_INFO_PWD", password);
		loadingDialog.show();
		new Thread(new CheckPasswordTask(this, map)).start();
	}

	/**
	 * 找回密码
	 */
	protected void findPassword() {
		Resources resources = this.getResources();
		// The email is trimmed before both checks, so surrounding spaces never fail the format
		// check.
		String email = promptInput.getText().toString().trim();
		/** 获取密码 */
		if ("".equals(email)) {
			checkPromptView.setVisibility(View.VISIBLE);
			checkPromptView.setText(resources.getString(R.string.bba_bonc_email)
					+ resources.getString(R.string.bba_bonc_not_null));
			return;
		}
		String emailFormat = "^[a-z0-9A-Z](?:[-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		if (!email.matches(emailFormat)) {
			checkPromptView.setVisibility(View.VISIBLE);
			checkPromptView.setText(resources
					.getString(R.string.bba_bonc_right_email));
			return;
		}
		final Map request = new HashMap();
		request.put("NP_INFO_ID", AppState.getInstance().getUserInfo().getUserId());
		request.put("NP_EMAIL", email);
		loadingDialog.show();
		new Thread(new ChangeEmailTask(this, request)).start();
	}

	/** 修改账户按钮 */
	private void handleStatus() {
		// Runs only when status is 2. In read-only mode the button requests an auth code for the
		// phone number and does no validation. In edit modes it checks fields in order and stops
		// at the first failure, showing a Toast.
		if (status == 2) { // 账户注册和修改
			Resources resources = this.getResources();
			if (subStatus == 0) { // 基本信息
				final Map emailRequest = new HashMap();
				emailRequest.put("phoneno", AppState.getInstance()
						.getUserPhone());
				loadingDialog.show();
				new Thread(new LoadAuthCodeTask(this, emailRequest)).start();
				return;
			}
			// Both password fields are read up front even for subStatus 2. Their values still
			// matter later in the equality check and in the request.
			final String psd = setPsdInput.getText().toString().trim();
			final String confirmPsd = confirmPsdInput.getText().toString()
					.trim();
			final String accountName = accountNameInput.getText().toString()
					.trim();
			if ("".equals(accountName)) {
				Toast.makeText(
						this,
						resources.getString(R.string.bba_bonc_account_name)
								+ resources
										.getString(R.string.bba_bonc_not_null),
						Toast.LENGTH_SHORT).show();
				return;
			}
			final String bankAccount = bankAccountInput.getText().toString()
					.trim();
			// On the bank path and the alternative path, an empty account shows a different label,
			// but both block submission.
			if (((Map) payTypeItems.get(payTypeSpinner
					.getSelectedItemPosition())).get("BOT_ID").toString()
					.equals("2")) {
				if ("".equals(bankAccount)) {
					Toast.makeText(
							this,
							resources
									.getString(R.string.bba_bonc_bank_account)
									+ resources
											.getString(R.string.bba_bonc_not_null),
							Toast.LENGTH_SHORT).show();
					return;
				}
			} else if ("".equals(bankAccount)) {
				Toast.makeText(
						this,
						resources
								.getString(R.string.bba_bonc_alipay_account)
								+ resources
										.getString(R.string.bba_bonc_not_null),
						Toast.LENGTH_SHORT).show();
				return;
			}
			final String email = emailInput.getText().toString().trim();
			if ("".equals(email)) {
				Toast.makeText(this,
						resources.getString(R.string.bba_bonc_email)
								+ resources
										.getString(R.string.bba_bonc_not_null),
						Toast.LENGTH_SHORT).show();
				return;
			}
			String emailFormat = "^[a-z0-9A-Z](?:[-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
			if (!email.matches(emailFormat)) {
				Toast.makeText(this,
						resources.getString(R.string.bba_bonc_right_email),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Supplementing requires both passwords to be exactly 6 characters and the agreement
			// checkbox to be ticked.
			if (subStatus == 1) { // 补充账户
				if ("".equals(psd)) {
					Toast.makeText(
							this,
							resources.getString(R.string.bba_bonc_set_psd)
									+ resources
											.getString(R.string.bba_bonc_not_null),
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (psd.length() != 6) {
					Toast.makeText(
							this,
							resources.getString(R.string.bba_bonc_set_psd)
									+ resources
											.getString(R.string.bba_bonc_not_six),
							Toast.LENGTH_SHORT).show();
					return;
				}
				if ("".equals(confirmPsd)) {
					Toast.makeText(
							this,
							resources.getString(R.string.bba_bonc_confirm_psd)
									+ resources
											.getString(R.string.bba_bonc_not_null),
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (confirmPsd.length() != 6) {
					Toast.makeText(
							this,
							resources.getString(R.string.bba_bonc_confirm_psd)
									+ resources
											.getString(R.string.bba_bonc_not_six),
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!isReadCheck.isChecked()) {
					Toast.makeText(
							this,
							resources
									.getString(R.string.bba_bonc_is_not_read),
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// When editing, the new password is only length-checked if modify is ticked. If it is
			// unticked and both fields are empty, the check at 504 still passes and NP_INFO_PWD is
			// sent as "".
			if (subStatus == 2 && modifyPsdCheck.isChecked() && psd.length() != 6) { // 修改密码
				Toast.makeText(
						this,
						resources.getString(R.string.bba_bonc_set_psd)
								+ resources
										.getString(R.string.bba_bonc_not_six),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// This applies in every edit mode. For example, "123456" against "123457" is rejected
			// even after the length checks pass.
			if (!confirmPsd.equals(psd)) {
				Toast.makeText(
						this,
						resources.getString(R.string.bba_bonc_psd_not_equal),
						Toast.LENGTH_SHORT).show();
				return;
			}
			final AppState session = AppState.getInstance();
			final HashMap map = new HashMap();
			map.put("NP_EMAIL", email);
			map.put("NP_INFO_TELNO", session.getUserPhone());
			map.put("NP_DETAIL_NAME", accountName);
			// The id number is always sent empty, because the pid input is never read here.
			map.put("NP_DETAIL_IDNO", "");
			map.put("NP_INFO_PWD", psd);
			// Bank fields come from the row chosen in bankSpinner on the bank path. Otherwise they
			// are sent as empty strings, so the request always has the same keys.
			if (((Map) payTypeItems.get(payTypeSpinner
					.getSelectedItemPosition())).get("BOT_ID").toString()
					.equals("2")) {
				map.put("NP_BANK_DATADICT_FID",
						((Map) bankItems.get(bankSpinner
								.getSelectedItemPosition())).get("DDD_ID")
								.toString());
				map.put("NP_DETAIL_BANKNAME",
						((Map) bankItems.get(bankSpinner
								.getSelectedItemPosition())).get("DDD_NAME")
								.toString());
			} else {
				map.put("NP_BANK_DATADICT_FID", "");
				map.put("NP_DETAIL_BANKNAME", "");
			}
			map.put("NP_DETAIL_BANKNO", bankAccount);
			// The chosen pay-type id is sent under the TAOBAONO key, which is the same value
			// fillAccountInfo compares against "2".
			map.put("NP_DETAIL_TAOBAONO",
					((Map) payTypeItems.get(payTypeSpinner
							.getSelectedItemPosition())).get("BOT_ID")
							.toString());
			// 账户更改
			new AccountLoader(this).loadAccount(new AccountChangeCallback(this,
					map));
		}
	}

	@Override
	public void onClick(View view) {
		// Routes clicks by view id. Background taps hide the keyboard, and navigation buttons set
		// status and subStatus before they call setupStage.
		String password;
		switch (view.getId()) {
		case R.id.confirm_find:
			findPassword();
			hideKeyboard(parentLayout);
			break;
		case R.id.confirm:
			checkPassword(); // 验证合法并进入
			hideKeyboard(parentLayout);
			break;
		// Goes from the supplement prompt to the editable register screen with the password rows
		// and agreement.
		case R.id.supplenment_account:
			status = 2;
			subStatus = 1;
			setupStage();
			break;
		case R.id.find_psd:
			status = 1;
			setupStage();
			hideKeyboard(parentLayout);
			break;
		// authCode must already hold a value when this runs. A match opens the full edit mode
		// (status 2, subStatus 2); a mismatch keeps the popup open with a hint.
		case R.id.pop_confirm:
			password = authInput.getText().toString();
			if (authCode.equals(password)) {
				authPopup.dismiss();
				status = 2;
				subStatus = 2;
				setupStage();
			} else {
				authHintView.setText(getResources().getString(
						R.string.bba_bonc_auth_code_not_equal));
			}
			break;
		case R.id.account_change:
			handleStatus();
			break;
		case R.id.use_deal:// 使用协议
			openActivity(ReadDeal.class, null);
			break;
		// The background taps below close the keyboard on the matching screen. popupParent exists
		// only after showAuthPopup has run.
		case R.id.info_body:
			hideKeyboard(infoBody);
			break;
		case R.id.parent_ll:
			hideKeyboard(parentLayout);
			break;
		case R.id.parent_find:
			hideKeyboard(findParent);
			break;
		case R.id.parent_enter:
			hideKeyboard(enterParent);
			break;
		case R.id.parent:
			hideKeyboard(popupParent);
			break;
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(5);
		session = AppState.getInstance();
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		// A missing user number, or one stored as the literal text "null", is shown as blank.
		String phoneNumber = session.getUserNo();
		if (phoneNumber == null || phoneNumber.equals("null")) {
			phoneNumber = "";
		}
		((TextView) findViewById(R.id.info_sub_username)).setText(phoneNumber);
		((TextView) findViewById(R.id.info_sub_userphone))
				.setText(session.getUserPhone());
		infoBody = (RelativeLayout) findViewById(R.id.info_body);
		infoBody.setOnClickListener(this);
		parentLayout = (LinearLayout) findViewById(R.id.parent_ll);
		parentLayout.setOnClickListener(this);
		infoSub = (RelativeLayout) findViewById(R.id.info_sub);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.setOnTouchListener(new ProfileTouchListener(this));
		// 得到当前界面的模式
		if (this.getIntent().getExtras() != null) {
			status = this.getIntent().getExtras().getInt("status");
			subStatus = this.getIntent().getExtras().getInt("subStatus");
		}
		setupStage(); // 设置整个界面
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回事件
			handleBack();
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	protected void onResume() {
		// Hides the keyboard each time the activity returns to the foreground, including after
		// ReadDeal closes.
		super.onResume();
		hideKeyboard(parentLayout);
	}
}
