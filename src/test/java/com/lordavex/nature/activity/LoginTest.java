/*
 * Drives the login screen of a second launch, after the first launch showed the guide, against the
 * server stub. One test logs in through AppDriver.login and checks the stopped notifier, the
 * session, the welcome toast and the started NatureService. The others check the number rules and
 * refused codes, which must start nothing and store no login row.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordavex.nature.service.NatureService;
import com.lordavex.nature.service.NotifyNewService;

import naturestub.NatureServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J3: log in with the code that the server sends by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.DeviceContext.class)
public class LoginTest {

	@Before
	public void setUp() {
		AppDriver.server();
	}

	/** The login screen of a later run (the first run shows the guide). */
	private static LoginActivity loginScreen() {
		// Takes the guide intent from the first launch so the second launch opens LoginActivity.
		shadowOf(AppDriver.launch()).getNextStartedActivity(); // the guide
		return AppDriver.next(AppDriver.launch());
	}

	/**
	 * Sets the number field, clicks, then settles so toasts and prompt text are in place for the
	 * caller's checks.
	 */
	private static void tap(LoginActivity login, int button, String phone) {
		((TextView) login.findViewById(R.id.telephone)).setText(phone);
		login.findViewById(button).performClick();
		AppDriver.settle();
	}

	@Test
	public void rightCodeStopsNotifierStoresSessionAndOpensHome() {
		// A running notifier service is created and started first, so the login can be seen
		// stopping it.
		ServiceController<NotifyNewService> notifier = Robolectric.buildService(NotifyNewService.class).create().startCommand(0, 1);
		MyRecommend home = AppDriver.login(loginScreen(), "13100000001");
		notifier.destroy();
		Application app = RuntimeEnvironment.getApplication();
		// The stop checked here is the one the login asked for, recorded on the application.
		assertEquals("startBBANotificationService", shadowOf(app).getNextStoppedService().getAction());

		assertEquals("13100000001", home.getIntent().getStringExtra("cell"));
		assertEquals("张三", home.getIntent().getStringExtra("userName"));
		assertTrue(AppState.getInstance().sessionActive);
		assertEquals("13100000001", AppState.getInstance().getUserInfo().getPhoneNo());
		assertTrue(ShadowToast.showedToast("欢迎13100000001"));
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(NatureService.class.getName(), service.getComponent().getClassName());
		// The service's userID extra must match the user stored in the session.
		assertEquals(AppState.getInstance().getUserInfo().getUserId(), service.getStringExtra("userID"));
	}

	@Test
	public void numberMustHaveElevenDigitsAndBeTheServersSubscriber() {
		LoginActivity login = loginScreen();
		tap(login, R.id.send_check_number_button, "");
		assertEquals("您输入的电话号码为空", ShadowToast.getTextOfLatestToast());
		// Ten digits is refused before any request, and the prompt stays empty.
		tap(login, R.id.send_check_number_button, "1310000000");
		assertEquals("您输入的电话号码不是11位", ShadowToast.getTextOfLatestToast());
		assertEquals("", login.promptText.getText().toString());

		// An eleven-digit number the server does not know shows the prompt, and no code is issued
		// for it.
		tap(login, R.id.send_check_number_button, "13200000000");
		assertEquals(View.VISIBLE, login.promptText.getVisibility());
		assertEquals("不是北京联通号码！", login.promptText.getText().toString());
		assertNull(NatureServer.lastCode("13200000000"));
	}

	@Test
	public void wrongCodeIsRefused() {
		LoginActivity login = loginScreen();
		((TextView) login.findViewById(R.id.check_number)).setText("-1");
		tap(login, R.id.done_button, "13100000001");
		assertEquals("验证码不符", ShadowToast.getTextOfLatestToast());
		tap(login, R.id.send_check_number_button, "13100000001");
		assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
		((TextView) login.findViewById(R.id.check_number)).setText(NatureServer.lastCode("13100000001") + "0");
		tap(login, R.id.done_button, "13100000001");
		assertEquals("验证码不符", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).peekNextStartedActivity());
		assertTrue(NatureServer.rows("login").isEmpty());
	}
}
