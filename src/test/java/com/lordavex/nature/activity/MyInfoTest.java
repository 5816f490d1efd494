/*
 * Exercises the account screen opened from More's first row. A six-digit password unlocks it, a
 * forgotten password is mailed only to the registered address, a change needs the code the server
 * sent to the phone, and an account without payout details gets a register form whose fields are
 * checked one by one. Helpers type into a TextView by id, click and read the check_promot prompt,
 * submit and read the latest toast, and answer the code popup. Server rows are read by table and
 * index, so the tests rely on the seeded data: account 0 for the first phone, account 1 for the
 * second, and the new detail row at index 3.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import naturestub.NatureServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J20 My account (MyInfo) from More, and J23 the agreement it links to. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

	@Before
	public void setUp() {
		// as on a device, a spinner reports its selection when it is laid out, a hidden one never
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void tearDown() {
		// The property is JVM-wide, so it is cleared after each test to keep other test classes on
		// the default spinner behaviour.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	static MyInfo account(String phone) {
		OtherMore more = MoreTest.more(phone);
		// Opens the Intent that More's first row started, so the account screen gets the same
		// extras as from a real tap.
		return AppDriver.open(MoreTest.tap(more, 0));
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		AppDriver.settle();
		TextView prompt = (TextView) screen.findViewById(R.id.check_promot);
		// Returns null when the screen has no check_promot view at that point instead of failing
		// on the cast.
		return prompt == null ? null : prompt.getText().toString();
	}

	static String enter(MyInfo info, String password) {
		type(info, R.id.psd_input_promot, password);
		return click(info, R.id.confirm);
	}

	static String submit(MyInfo info) {
		info.findViewById(R.id.account_change).performClick();
		AppDriver.settle();
		// The latest toast may come from an earlier step when this submit shows none, so callers
		// check only submits that toast.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Enters the code in the popup that asks for it; returns the popup's prompt. */
	static String code(View popup, String code) {
		((TextView) popup.findViewById(R.id.psd_input_promot)).setText(code);
		popup.findViewById(R.id.pop_confirm).performClick();
		AppDriver.settle();
		return ((TextView) popup.findViewById(R.id.check_promot)).getText().toString();
	}

	@Test
	public void passwordIsCheckedThenTheAccountIsShown() {
		MyInfo info = account("13100000001");
		// The checks go in order: empty, then length 6, then the password itself; only 123456 is
		// accepted.
		assertEquals("您输入的密码为空", enter(info, ""));
		assertEquals("您输入的不是6位密码", enter(info, "12345"));
		assertEquals("密码错误，请重新输入", enter(info, "111111"));
		enter(info, "123456");
		assertTrue(AppDriver.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList(
				"张三", "银行", "中国工商银行", "6222020000000001", "zhangsan@example.com")));
	}

	@Test
	public void passwordIsSentToTheRegisteredMail() {
		MyInfo info = account("13100000001");
		// After find_psd the same input takes an email address, confirmed with confirm_find.
		click(info, R.id.find_psd);
		type(info, R.id.psd_input_promot, "zhangsan");
		// A malformed address and an address other than the registered one are both refused, and
		// no mail row is written.
		assertEquals("请输入正确的电子邮箱", click(info, R.id.confirm_find));
		type(info, R.id.psd_input_promot, "other@example.com");
		assertEquals("请输入正确的电子邮箱", click(info, R.id.confirm_find));
		assertEquals(0, NatureServer.rows("mail").size());

		type(info, R.id.psd_input_promot, "zhangsan@example.com");
		assertEquals("邮件已发送，请登录邮箱查收", click(info, R.id.confirm_find));
		assertEquals("zhangsan@example.com", NatureServer.rows("mail").get(0).get("to"));
		// Once the mail is sent the account screen finishes.
		assertTrue(info.isFinishing());
	}

	@Test
	public void changeNeedsThePhoneCodeAndSavesTheAccount() {
		MyInfo info = account("13100000001");
		enter(info, "123456");
		click(info, R.id.account_change);
		// The code is asked in a popup window held in authPopup rather than in a new screen.
		View popup = info.authPopup.getContentView();
		assertEquals("验证码已发送至13100000001", ((TextView) popup.findViewById(R.id.title)).getText().toString());
		assertEquals("验证码不正确", code(popup, "1"));
		// lastCode gives the code the server stored for the phone, so the popup gets the one
		// actually sent.
		code(popup, NatureServer.lastCode("13100000001"));

		// Once the code is accepted the form is filled from the account: both spinners and the
		// bank account.
		assertEquals("银行", ((Spinner) info.findViewById(R.id.pay_type_spinner)).getSelectedItem());
		assertEquals("中国工商银行", ((Spinner) info.findViewById(R.id.account_bank_spinner)).getSelectedItem());
		assertEquals("6222020000000001", ((TextView) info.findViewById(R.id.bank_account)).getText().toString());
		((CheckBox) info.findViewById(R.id.is_modify_psd)).setChecked(true);
		type(info, R.id.set_psd_et, "123");
		type(info, R.id.confirm_psd_et, "123");
		// A three-digit new password is refused and no screen is started.
		assertEquals("密码必须是6位", submit(info));
		assertEquals(null, shadowOf(info).getNextStartedActivity());
		type(info, R.id.set_psd_et, "654321");
		type(info, R.id.confirm_psd_et, "654321");
		type(info, R.id.email, "zs@example.com");
		submit(info);
		// Account row 0 and the app's in-memory user info both take the new email.
		assertEquals("zs@example.com", NatureServer.rows("account").get(0).get("NP_EMAIL"));
		assertEquals("654321", NatureServer.rows("account").get(0).get("NP_INFO_PWD"));
		assertEquals("zs@example.com", AppState.getInstance().getUserInfo().getEmail());
		Intent back = shadowOf(info).getNextStartedActivity();
		assertEquals(OtherMore.class.getName(), back.getComponent().getClassName());
		// The return to More clears the screens stacked above it.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** An account without payout details: More opens the offer to complete it, then the form. */
	static MyInfo registerForm() {
		// The second phone's account has no payout details, so the screen offers the supplement
		// form.
		MyInfo info = account("13100000002");
		click(info, R.id.supplenment_account);
		return info;
	}

	@Test
	public void incompleteAccountIsCompletedWithABank() {
		MyInfo info = registerForm();
		Spinner payType = (Spinner) info.findViewById(R.id.pay_type_spinner);
		// The pay type starts on its first item; selecting 1 shows the bank row and its six banks.
		assertEquals("支付宝", payType.getSelectedItem());
		payType.setSelection(1);
		AppDriver.settle();
		Spinner bank = (Spinner) info.findViewById(R.id.account_bank_spinner);
		assertEquals(View.VISIBLE, info.findViewById(R.id.spinner_account_bank_ll).getVisibility());
		assertEquals(6, bank.getCount());
		// Bank index 5 is stored below with NP_BANK_DATADICT_FID 10006.
		bank.setSelection(5);
		type(info, R.id.account_name, "李四");
		type(info, R.id.bank_account, "6225880000000002");
		type(info, R.id.email, "lisi@example.com");
		type(info, R.id.set_psd_et, "654321");
		type(info, R.id.confirm_psd_et, "654321");
		((CheckBox) info.findViewById(R.id.is_read)).setChecked(true);
		// The agreement opens in its own screen, which loads a page bundled in the app's assets.
		info.findViewById(R.id.use_deal).performClick();
		ReadDeal deal = AppDriver.next(info);
		assertEquals("file:///android_asset/register_deal.htm", shadowOf((WebView) deal.findViewById(R.id.deal_web)).getLastLoadedUrl());

		submit(info);
		// The whole row string pins the field order and values, including the empty ID number.
		assertEquals("{NP_INFO_ID=2, NP_DETAIL_NAME=李四, NP_DETAIL_IDNO=, NP_BANK_DATADICT_FID=10006, NP_DETAIL_BANKNAME=招商银行, "
				+ "NP_DETAIL_BANKNO=6225880000000002, NP_DETAIL_TAOBAONO=2}", NatureServer.rows("detail").get(3).toString());
		assertEquals("654321", NatureServer.rows("account").get(1).get("NP_INFO_PWD"));
		// After registering, the app's user info counts as logged in.
		assertTrue(AppState.getInstance().getUserInfo().isLoggedIn());
		assertEquals(OtherMore.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerFormChecksEachField() {
		MyInfo info = registerForm();
		// Each submit reveals the next missing or invalid field in the order the form checks them;
		// the agreement box is checked before the two passwords are compared.
		assertEquals("账户名不能为空", submit(info));
		type(info, R.id.account_name, "李四");
		assertEquals("支付宝账号不能为空", submit(info));
		type(info, R.id.bank_account, "lisi@alipay.example.com");
		assertEquals("电子邮箱不能为空", submit(info));
		type(info, R.id.email, "lisi");
		assertEquals("请输入正确的电子邮箱", submit(info));
		type(info, R.id.email, "lisi@example.com");
		assertEquals("密码不能为空", submit(info));
		type(info, R.id.set_psd_et, "65432");
		assertEquals("密码必须是6位", submit(info));
		type(info, R.id.set_psd_et, "654321");
		assertEquals("确认密码不能为空", submit(info));
		type(info, R.id.confirm_psd_et, "65432");
		assertEquals("确认密码必须是6位", submit(info));
		type(info, R.id.confirm_psd_et, "654320");
		assertEquals("请先阅读并同意使用协议", submit(info));
		((CheckBox) info.findViewById(R.id.is_read)).setChecked(true);
		assertEquals("两次输入的密码不一致", submit(info));
		assertEquals(null, shadowOf(info).getNextStartedActivity());
		// Nothing was saved: the second account's password is still empty.
		assertEquals("", NatureServer.rows("account").get(1).get("NP_INFO_PWD"));
	}
}
