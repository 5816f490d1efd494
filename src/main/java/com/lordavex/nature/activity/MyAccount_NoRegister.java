/*
 * Runs a three-step account wizard, where each step is a new instance of this activity opened with
 * a "stepFlag" extra: "0" for phone and SMS code, "1" for name, ID and bank details, and any other
 * value (or none) for the password. onCreate inflates the layout for the current step into
 * firstStepLayout, and onClick on the next button checks that step's input. It then opens the next
 * instance and copies the values gathered so far into its extras. The last step builds a field map
 * and hands it to AccountLoader with NoRegisterSubmitCallback. An "operatorFlag" of "1" marks
 * editing an existing account: step two is pre-filled from the session and step three drops the
 * agreement checkbox and most password checks. Network work runs on plain threads behind
 * loadingDialog.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ScrollList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAccount_NoRegister extends BaseActivity implements
		View.OnClickListener {

	// parent
	private LinearLayout parentLayout;
	// 第一步说明
	private TextView infoLabel;
	// 步骤提示图片
	private ImageView promotImage;
	// 显示第一步操作选项
	private LinearLayout firstStepLayout;
	// 第一步手机号码
	private EditText phoneEt;
	// 第一步认证码输入框和发送按钮
	private EditText authCodeEt;
	Button sendAuthCodeButton;
	// 第二步户名、身份证号、银行帐号、支付宝帐号、邮箱
	private EditText accountNameEt;
	private EditText accountPidEt;
	private EditText bankAccountEt;
	private EditText alipayAccountEt;
	private EditText emailEt;
	ScrollList bankSpinner;
	// 第三步设置密码、确认密码
	private EditText setPsdEt;
	private EditText confirmPsdEt;
	private CheckBox isReadCheckBox;
	private TextView useDealView; // 使用协议内容

	private Button nextButton;
	private String stepFlag;
	private HashMap stepMap = new HashMap();
	private HashMap reqMap = new HashMap();

	String phoneNumber;
	/**
	 * Starts empty and is compared as-is with the typed code in step one. If the code was never
	 * sent and the box is left blank with the send button disabled, "" equals "" and the step
	 * passes.
	 */
	String authCode = "";
	/**
	 * Intent extras of this instance, or null. Steps two and three read the earlier steps' values
	 * from here rather than from views.
	 */
	Bundle stepExtras;

	// 银行字典数据
	List bankList = new ArrayList();
	String[] bankNames = { "工商银行", "招商银行", "农业银行" };

	LoadingDialog loadingDialog;

	/**
	 * Created when the activity is constructed, so it is bound to the UI thread's looper.
	 */
	Handler handler = new Handler();
	private TextWatcher phoneWatcher = new NoRegisterTextWatcher(this);
	// 是否为修改我的帐户
	String operatorFlag;

	private AppState session;

	// 补充用户编号后提交注册信息
	static void submitRegister(MyAccount_NoRegister register, Map map) {
		// Adds the user id to the caller's map before the background task starts. The dialog is
		// shown here, on the calling thread, not inside the task.
		map.put("NP_INFO_ID", AppState.getInstance().getUserInfo().getUserId());
		register.loadingDialog.show();
		new Thread(new NoRegisterRegisterTask(register, map)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Taps on the empty root layout hide the soft keyboard.
		case R.id.parent:
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(parentLayout.getWindowToken(), 0);
			break;
		case R.id.send_auth_code:
			// 向用户手机发送认证码
			HashMap authMap = new HashMap();
			// Sends the trimmed phone text as typed, without the 11-digit check that the next
			// button applies. The task runs off the UI thread while the loading dialog is shown.
			authMap.put("phoneno", phoneEt.getText().toString().trim());
			loadingDialog.show();
			NoRegisterCodeTask authTask = new NoRegisterCodeTask(this, authMap);
			new Thread(authTask).start();
			
			Toast.makeText(this, "send_auth_code", Toast.LENGTH_SHORT).show();
			break;
		case R.id.next:
			Resources reS = this.getResources();
			Toast.makeText(this, "next", Toast.LENGTH_SHORT).show();
			// 第一步
			if ("0".equals(stepFlag)) {
				String phoneNO = phoneEt.getText().toString().trim();
				// Checks run in this order and stop at the first failure: phone empty, phone not
				// exactly 11 characters, code blank while the send button is enabled, code not
				// equal to authCode.
				if ("".equals(phoneNO)) {
					Toast.makeText(
							this,
							reS.getString(R.string.bba_bonc_tel)
									+ reS.getString(R.string.bba_bonc_not_null),
							Toast.LENGTH_SHORT).show();
				} else if (phoneNO.length() != 11) {
					Toast.makeText(
							this,
							reS.getString(R.string.bba_bonc_tel)
									+ reS.getString(R.string.bba_bonc_not_eleven),
							Toast.LENGTH_SHORT).show();
				} else {
					String authCodeStr = authCodeEt.getText().toString().trim();
					// The blank-code message appears only when the send button is enabled. When it
					// is disabled because a stored phone exists, a blank code reaches the equality
					// check below instead.
					if (sendAuthCodeButton.isEnabled()
							&& "".equals(authCodeStr)) {
						Toast.makeText(
								this,
								reS.getString(R.string.bba_bonc_auth_code)
										+ reS.getString(R.string.bba_bonc_not_null),
								Toast.LENGTH_SHORT).show();
					} else {

						if (!authCode.equals(authCodeStr)) {
							Toast.makeText(this, "您输入的验证码错误", Toast.LENGTH_SHORT)
									.show();
						} else {
							// Step two receives the phone, the code and stepFlag "1", and
							// operatorFlag is carried along so the edit mode survives each hop.
							Bundle extras = new Bundle();
							extras.putString("phone", phoneNO);
							extras.putString("auth_code", authCode);
							extras.putString("stepFlag", "1");
							extras.putString("operatorFlag", operatorFlag);
							openActivity(MyAccount_NoRegister.class, extras);
						}

					}
				}
			} else if ("1".equals(stepFlag)) {
				// 户名、身份证号、银行帐号、支付宝帐号、邮箱

				String accountNameStr = accountNameEt.getText().toString()
						.trim();
				String accountPidStr = accountPidEt.getText().toString().trim();
				String bankAccountStr = bankAccountEt.getText().toString()
						.trim();
				String alipayAccountStr = alipayAccountEt.getText().toString()
						.trim();
				String emailtr = emailEt.getText().toString().trim();
				// 传递到下一步
				Bundle extras = new Bundle();
				// Only the code is forwarded from step one. The phone is not passed on, and step
				// three takes it from AppState instead.
				extras.putString("auth_code", stepExtras.getString("auth_code"));
				extras.putString("account_name", accountNameStr);
				extras.putString("account_pid", accountPidStr);
				extras.putString("bank_account", bankAccountStr);
				extras.putString("alipay_account", alipayAccountStr);
				extras.putString("email", emailtr);
				// Reads the DDD_ID and DDD_NAME of the bank list entry at the spinner's position.
				// bankList must already hold that index, filled by the dictionary load started in
				// onCreate, or get() throws.
				extras.putString(
						"bankId",
						((Map) bankList.get(bankSpinner.getSelectedPosition()))
								.get("DDD_ID").toString());
				extras.putString(
						"bankName",
						((Map) bankList.get(bankSpinner.getSelectedPosition()))
								.get("DDD_NAME").toString());

				extras.putString("stepFlag", "2");
				extras.putString("operatorFlag", operatorFlag);
				openActivity(MyAccount_NoRegister.class, extras);

			} else {
				Resources rs = this.getResources();
				String setPsdStr = setPsdEt.getText().toString().trim();
				String confirmPsdStr = confirmPsdEt.getText().toString().trim();
				// A new registration requires both passwords to be exactly 6 characters, the
				// agreement to be checked, and the two entries to match, in that order.
				if (!"1".equals(operatorFlag)) {
					if ("".equals(setPsdStr)) {
						Toast.makeText(
								this,
								rs.getString(R.string.bba_bonc_set_psd)
										+ rs.getString(R.string.bba_bonc_not_null),
								Toast.LENGTH_SHORT).show();
					} else if (setPsdStr.length() != 6) {
						Toast.makeText(
								this,
								rs.getString(R.string.bba_bonc_set_psd)
										+ rs.getString(R.string.bba_bonc_not_six),
								Toast.LENGTH_SHORT).show();
					} else if ("".equals(confirmPsdStr)) {
						Toast.makeText(
								this,
								rs.getString(R.string.bba_bonc_confirm_psd)
										+ rs.getString(R.string.bba_bonc_not_null),
								Toast.LENGTH_SHORT).show();
					} else if (confirmPsdStr.length() != 6) {
						Toast.makeText(
								this,
								rs.getString(R.string.bba_bonc_confirm_psd)
										+ rs.getString(R.string.bba_bonc_not_six),
								Toast.LENGTH_SHORT).show();
					} else if (!isReadCheckBox.isChecked()) {
						Toast.makeText(this,
								rs.getString(R.string.bba_bonc_is_not_read),
								Toast.LENGTH_SHORT).show();

					} else {
						if (!confirmPsdStr.equals(setPsdStr)) {
							Toast.makeText(
									this,
									rs.getString(R.string.bba_bonc_psd_not_equal),
									Toast.LENGTH_SHORT).show();
						} else {
							// Maps the values carried in stepExtras to the request field names.
							// NP_INFO_TELNO comes from the stored user phone, not from the phone
							// typed in step one.
							AppState state1 = AppState.getInstance();
							HashMap stepMap1 = new HashMap();
							stepMap1.put("NP_EMAIL", stepExtras.getString("email"));
							stepMap1.put("NP_INFO_TELNO", state1.getUserPhone());
							stepMap1.put("NP_DETAIL_NAME",
									stepExtras.getString("account_name"));
							stepMap1.put("NP_DETAIL_IDNO",
									stepExtras.getString("account_pid"));
							stepMap1.put("NP_INFO_PWD", setPsdStr);
							stepMap1.put("NP_BANK_DATADICT_FID",
									stepExtras.getString("bankId"));
							stepMap1.put("NP_DETAIL_BANKNAME",
									stepExtras.getString("bankName"));
							stepMap1.put("NP_DETAIL_BANKNO",
									stepExtras.getString("bank_account"));
							stepMap1.put("NP_DETAIL_TAOBAONO",
									stepExtras.getString("alipay_account"));
							// Submission goes through AccountLoader. The map is handed to
							// NoRegisterSubmitCallback rather than posted from here.
							AccountLoader loader = new AccountLoader(this);
							loader.loadAccount(new NoRegisterSubmitCallback(this, stepMap1));

						}
					}
				} else {
					// In edit mode only equality is checked, so two empty fields match and are
					// submitted as an empty NP_INFO_PWD.
					if (!confirmPsdStr.equals(setPsdStr)) {
						Toast.makeText(this,
								rs.getString(R.string.bba_bonc_psd_not_equal),
								Toast.LENGTH_SHORT).show();
					} else {
						AppState state1 = AppState.getInstance();
						HashMap stepMap1 = new HashMap();
						stepMap1.put("NP_EMAIL", stepExtras.getString("email"));
						stepMap1.put("NP_INFO_TELNO", state1.getUserPhone());
						stepMap1.put("NP_DETAIL_NAME",
								stepExtras.getString("account_name"));
						stepMap1.put("NP_DETAIL_IDNO",
								stepExtras.getString("account_pid"));
						stepMap1.put("NP_INFO_PWD", setPsdStr);
						stepMap1.put("NP_BANK_DATADICT_FID",
								stepExtras.getString("bankId"));
						stepMap1.put("NP_DETAIL_BANKNAME",
								stepExtras.getString("bankName"));
						stepMap1.put("NP_DETAIL_BANKNO",
								stepExtras.getString("bank_account"));
						stepMap1.put("NP_DETAIL_TAOBAONO",
								stepExtras.getString("alipay_account"));
						AccountLoader loader = new AccountLoader(this);
						loader.loadAccount(new NoRegisterSubmitCallback(this, stepMap1));
					}

				}

			}
			break;
		case R.id.use_deal:
			openActivity(ReadDeal.class, null);
			Toast.makeText(this, "use_deal", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(13);
		phoneNumber = AppState.getInstance().getUserPhone();

		// Dialog
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		session = AppState.getInstance();
		Bundle extras = getIntent().getExtras();
		// With no extras, stepFlag stays null and the final branch below shows the password step.
		stepExtras = extras;
		if (extras != null) {

			// 判断显示第几步
			stepFlag = extras.getString("stepFlag");
			operatorFlag = extras.getString("operatorFlag");
			if ("1".equals(operatorFlag)) {

			}
		}
		firstStepLayout = (LinearLayout) findViewById(R.id.first_step_ll);
		parentLayout = (LinearLayout) findViewById(R.id.parent);
		// 为父view添加监听事件，点击空白处收起输入法
		parentLayout.setOnClickListener(this);
		infoLabel = (TextView) findViewById(R.id.info_label);
		promotImage = (ImageView) findViewById(R.id.promot_index);

		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(this);

		// 填充view
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = null;
		// Each branch inflates its own layout into firstStepLayout. Only the views of that step
		// are looked up, so fields for other steps stay null in this instance.
		if ("0".equals(stepFlag)) {
			view = inflater.inflate(R.layout.bba_bonc_register_first, null);
			firstStepLayout.addView(view);

			infoLabel.setText(getResources()
					.getString(R.string.bba_bonc_first_label));
			nextButton.setText(getResources().getString(R.string.bba_bonc_next));
			promotImage.setImageResource(R.drawable.bba_bonc_register_step_1);
			phoneEt = (EditText) view.findViewById(R.id.telephone_et);
			// The watcher is attached before setText, so filling in the stored phone also reaches
			// it.
			phoneEt.addTextChangedListener(phoneWatcher);
			phoneEt.setText(phoneNumber);

			authCodeEt = (EditText) view.findViewById(R.id.auth_code_et);

			sendAuthCodeButton = (Button) view.findViewById(R.id.send_auth_code);
			// A stored non-empty phone disables sending a code. With no stored phone, the button
			// stays enabled and the code becomes mandatory.
			if(phoneNumber!=null&&!"".equals(phoneNumber)){
				sendAuthCodeButton.setEnabled(false);
			}else{
				sendAuthCodeButton.setEnabled(true);
			}
			sendAuthCodeButton.setOnClickListener(this);
		} else if ("1".equals(stepFlag)) {
			view = inflater.inflate(R.layout.bba_bonc_register_second, null);
			firstStepLayout.addView(view);

			accountNameEt = (EditText) view.findViewById(R.id.account_name_et);
			accountPidEt = (EditText) view.findViewById(R.id.account_pid_et);
			bankAccountEt = (EditText) view.findViewById(R.id.bank_account_et);
			alipayAccountEt = (EditText) view
					.findViewById(R.id.alipay_account_et);
			emailEt = (EditText) view.findViewById(R.id.email_et);
			// 开户银行
			bankSpinner = (ScrollList) view
					.findViewById(R.id.account_bank_spinner);
			// The dialog is shown before the bank dictionary thread starts. bankList must be
			// filled from that load before the next button can read the spinner position.
			loadingDialog.show();
			HashMap ddddMap = new HashMap();
			ddddMap.put("DDD_DATADICT_FID", "10000");
			NoRegisterDddTask dddTask = new NoRegisterDddTask(this, ddddMap);
			new Thread(dddTask).start();
		

			// Edit mode pre-fills step two from the session's user info. The values are still
			// re-read from the fields on next.
			if ("1".equals(operatorFlag)) {
				accountNameEt.setText(session.getUserInfo().getAccountName());
				accountPidEt.setText(session.getUserInfo().getIdNumber());
				bankAccountEt.setText(session.getUserInfo().getBankAccount());
				alipayAccountEt.setText(session.getUserInfo().getTaobaoNo());
				emailEt.setText(session.getUserInfo().getEmail());
			}

			infoLabel.setText(getResources().getString(
					R.string.bba_bonc_second_label));
			nextButton.setText(getResources().getString(R.string.bba_bonc_next));
			promotImage.setImageResource(R.drawable.bba_bonc_register_step_2);

		} else {

			infoLabel.setText(getResources()
					.getString(R.string.bba_bonc_third));
			nextButton.setText(getResources().getString(
					R.string.bba_bonc_register));
			promotImage.setImageResource(R.drawable.bba_bonc_register_step_3);
			view = inflater.inflate(R.layout.bba_bonc_register_third, null);
			firstStepLayout.addView(view);

			setPsdEt = (EditText) view.findViewById(R.id.set_psd_et);
			confirmPsdEt = (EditText) view.findViewById(R.id.confirm_psd_et);
			isReadCheckBox = (CheckBox) view.findViewById(R.id.is_read);
			useDealView = (TextView) view.findViewById(R.id.use_deal);
			useDealView.setOnClickListener(this);
			// Edit mode hides the checkbox and agreement row and relabels the button as submit.
			// The checkbox is not consulted on that path.
			if ("1".equals(operatorFlag)) {
				isReadCheckBox.setVisibility(View.GONE);
				LinearLayout rg1 = (LinearLayout) view
						.findViewById(R.id.use_deal_ll);
				rg1.setVisibility(View.GONE);
				nextButton.setText(getResources().getString(
						R.string.bba_bonc_submit));

			}

		}

	}

}
