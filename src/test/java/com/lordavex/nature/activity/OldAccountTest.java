/*
 * Starts the older account screens directly by Intent after a phone has logged in. start() pairs
 * its varargs as key and value extras, prompt() types into the shared input and clicks a button,
 * and next() presses a step's next button and returns the latest toast. MyAccount_NoRegister runs
 * as a three-step flow whose stepFlag and operatorFlag extras pick the step and the mode:
 * operatorFlag 1 when changing from MyAccount, 0 when registering a number. Server rows checked by
 * index rely on the seeded data.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J26 the older account screens, started by their intents after a login. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {

	/**
	 * extras must have an even length; an odd count throws ArrayIndexOutOfBoundsException when the
	 * last key finds no value.
	 */
	static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return AppDriver.open(intent);
	}

	static String prompt(Activity screen, int button, String text) {
		MyInfoTest.type(screen, R.id.psd_input_promot, text);
		return MyInfoTest.click(screen, button);
	}

	static String next(Activity step) {
		step.findViewById(R.id.next).performClick();
		AppDriver.settle();
		// The latest toast may be stale when a step shows none, so tests compare it only where a
		// toast is expected.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void passwordOpensTheAccountWhoseChangeNeedsTheCode() {
		AppDriver.home("13100000001");
		EnterPsd enter = start(EnterPsd.class);
		assertEquals("密码错误，请重新输入", prompt(enter, R.id.confirm, "111111"));
		prompt(enter, R.id.confirm, "123456");
		MyAccount account = AppDriver.next(enter);
		assertTrue(AppDriver.texts(account.getWindow().getDecorView()).containsAll(Arrays.asList("13100000001", "张三",
				"110101198001010011", "中国工商银行", "6222020000000001", "zhangsan@example.com")));

		// The change needs the code popup as in MyInfo; the right code opens step two in change
		// mode with the current bank filled in.
		MyInfoTest.click(account, R.id.account_change);
		View popup = account.authPopup.getContentView();
		assertEquals("验证码不正确", MyInfoTest.code(popup, "1"));
		MyInfoTest.code(popup, NatureServer.lastCode("13100000001"));
		MyAccount_NoRegister second = AppDriver.next(account);
		assertEquals("1", second.getIntent().getStringExtra("operatorFlag"));
		assertEquals("中国工商银行", ((TextView) second.findViewById(R.id.scl_editText)).getText().toString());
		MyInfoTest.type(second, R.id.email_et, "zs@example.com");
		next(second);
		MyAccount_NoRegister third = AppDriver.next(second);
		// In change mode the third step hides the agreement box, so only the two passwords are
		// compared.
		assertEquals(View.GONE, third.findViewById(R.id.is_read).getVisibility());
		MyInfoTest.type(third, R.id.set_psd_et, "654321");
		// Only the first password was typed, so the empty confirmation does not match.
		assertEquals("两次输入的密码不一致", next(third));
		MyInfoTest.type(third, R.id.confirm_psd_et, "654321");
		next(third);
		assertEquals("654321", NatureServer.rows("account").get(0).get("NP_INFO_PWD"));
		assertEquals("zs@example.com", NatureServer.rows("account").get(0).get("NP_EMAIL"));
		// After saving, the flow returns to MyInfo.
		assertEquals(MyInfo.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void findPasswordSendsItToTheRegisteredMail() {
		AppDriver.home("13100000001");
		EnterPsd enter = start(EnterPsd.class);
		MyInfoTest.click(enter, R.id.find_psd);
		InfoFindPsd find = AppDriver.next(enter);
		// An address other than the registered one is refused and no mail row is written.
		assertEquals("请输入正确的电子邮箱", prompt(find, R.id.confirm_find, "li@example.com"));
		assertEquals(0, NatureServer.rows("mail").size());
		assertEquals("邮件已发送，请登录邮箱查收", prompt(find, R.id.confirm_find, "zhangsan@example.com"));
		assertEquals(1, NatureServer.rows("mail").size());
		assertTrue(find.isFinishing());
	}

	@Test
	public void ownNumberGoesOnWithoutCode() {
		AppDriver.home("13100000002");
		MyAccount_NoRegister first = start(MyAccount_NoRegister.class, "stepFlag", "0", "operatorFlag", "0");
		// With operatorFlag 0 and the logged-in number unchanged, the send-code button is disabled
		// and next goes on without a code.
		assertFalse(first.findViewById(R.id.send_auth_code).isEnabled());
		next(first);
		assertEquals("1", AppDriver.<MyAccount_NoRegister>next(first).getIntent().getStringExtra("stepFlag"));
	}

	@Test
	public void numberIsRegisteredInThreeSteps() {
		AppDriver.home("13100000002");
		MyAccount_NoRegister first = start(MyAccount_NoRegister.class, "stepFlag", "0", "operatorFlag", "0");
		// The phone field starts with the logged-in number; changing it means a code must be sent
		// to the new number.
		assertEquals("13100000002", ((TextView) first.findViewById(R.id.telephone_et)).getText().toString());
		MyInfoTest.type(first, R.id.telephone_et, "13100000009");
		MyInfoTest.click(first, R.id.send_auth_code);
		MyInfoTest.type(first, R.id.auth_code_et, "x");
		assertEquals("您输入的验证码错误", next(first));
		MyInfoTest.type(first, R.id.auth_code_et, NatureServer.lastCode("13100000009"));
		next(first);

		MyAccount_NoRegister second = AppDriver.next(first);
		// scl_down opens a popup list of banks; its item 5 is stored below with FID 10006, as in
		// MyInfoTest.
		second.findViewById(R.id.scl_down).performClick();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 5, 0);
		MyInfoTest.type(second, R.id.account_name_et, "李四");
		MyInfoTest.type(second, R.id.bank_account_et, "6225880000000002");
		MyInfoTest.type(second, R.id.email_et, "lisi@example.com");
		next(second);

		MyAccount_NoRegister third = AppDriver.next(second);
		MyInfoTest.type(third, R.id.set_psd_et, "654321");
		MyInfoTest.type(third, R.id.confirm_psd_et, "654321");
		// In register mode the agreement box must be checked before the step can finish.
		assertEquals("请先阅读并同意使用协议", next(third));
		((CheckBox) third.findViewById(R.id.is_read)).setChecked(true);
		next(third);
		// Unlike the MyInfo form, this flow leaves NP_DETAIL_TAOBAONO empty.
		assertEquals("{NP_INFO_ID=2, NP_DETAIL_NAME=李四, NP_DETAIL_IDNO=, NP_BANK_DATADICT_FID=10006, NP_DETAIL_BANKNAME=招商银行, "
				+ "NP_DETAIL_BANKNO=6225880000000002, NP_DETAIL_TAOBAONO=}", NatureServer.rows("detail").get(3).toString());
		assertEquals(MyInfo.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
	}
}
