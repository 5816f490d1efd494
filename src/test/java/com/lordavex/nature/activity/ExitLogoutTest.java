/*
 * Checks the three ways of leaving a session: back on the home page, back on the login screen and
 * the last entry of More's list. Each path first shows a confirm dialog. The negative button must
 * leave the page and session as they were, and the positive one must run the leaving steps that
 * assertSessionLeft checks. The login exit calls System.exit, so that test installs ExitTrap only
 * for the confirming press and always restores the previous security manager.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Exit from the top-level pages and the login screen; J21 log out from More. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.DeviceContext.class)
public class ExitLogoutTest {

	@Before
	public void setUp() {
		AppDriver.server();
	}

	/**
	 * Sends a back key-down straight to the page and lets queued work run, then hands back the
	 * newest dialog for the caller to inspect or press.
	 */
	private static AlertDialog back(Activity page) {
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Settling after the click lets the button's handler and anything it posts finish before the
	 * caller asserts.
	 */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		AppDriver.settle();
	}

	/** The exit time is stored, the notifier started by its action and the session cleared. */
	private static void assertSessionLeft(long since) {
		Context app = RuntimeEnvironment.getApplication();
		// An unwritten key reads as 0, which fails against a real timestamp taken just before the
		// confirming press.
		assertTrue(app.getSharedPreferences("sp_time_record", 0).getLong("exit_time", 0) >= since);
		List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
		// The last started service is taken as the notifier, so the leaving steps must start it
		// after any other service.
		Intent notifier = started.get(started.size() - 1);
		assertEquals("startBBANotificationService", notifier.getAction());
		// The -1 default makes this fail when the extra is absent, so the extra must be present
		// and equal to 0.
		assertEquals(0, notifier.getIntExtra("reboot", -1));
		assertFalse(AppState.getInstance().sessionActive);
		assertEquals("", AppState.getInstance().getUserInfo().getUserId());
		assertEquals(0, AppState.getInstance().getMsgCount());
	}

	@Test
	public void homeExitDialogCancelStaysConfirmLeavesAndCloses() {
		MyRecommend home = AppDriver.home("13100000001");
		AlertDialog dialog = back(home);
		assertEquals("您确定要退出吗？", shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		assertTrue(AppState.getInstance().sessionActive);

		long now = System.currentTimeMillis();
		press(back(home), DialogInterface.BUTTON_POSITIVE);
		assertSessionLeft(now);
		assertTrue(home.isFinishing());
	}

	/** On a device System.exit ends the app's process; here it would end the test's JVM. */
	private static final class ExitTrap extends SecurityManager {
		/**
		 * Allowing every other permission keeps the rest of the test running while the trap is
		 * installed.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// Turning the exit into an exception lets the test catch it and read the status from
			// the message.
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void loginBackExitEndsTheApp() {
		// A first launch opens the guide; taking that intent makes the second launch land on the
		// login screen.
		shadowOf(AppDriver.launch()).getNextStartedActivity(); // the guide
		LoginActivity login = AppDriver.next(AppDriver.launch());
		press(back(login), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(login.isFinishing());

		long now = System.currentTimeMillis();
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new ExitTrap());
		try {
			press(back(login), DialogInterface.BUTTON_POSITIVE);
			// Reached only when the positive press did not call System.exit.
			fail("the app goes on");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// Settling after the trap is removed lets any work still queued run before the session
		// checks.
		AppDriver.settle();
		assertSessionLeft(now);
		assertTrue(login.isFinishing());
	}

	@Test
	public void logoutCancelStaysConfirmLeavesAndOpensLogin() {
		MyRecommend home = AppDriver.home("13100000001");
		((GridView) home.findViewById(R.id.base_bottom)).performItemClick(null, 2, 0);
		OtherMore more = AppDriver.next(home);
		ListView list = (ListView) more.findViewById(R.id.listview);
		// The logout entry is the list's last item, so it is picked by count rather than a fixed
		// index.
		list.performItemClick(null, list.getCount() - 1, 0);
		AppDriver.settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要注销吗？", shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		// No started activity means cancelling did not open the login screen.
		assertNull(shadowOf(more).peekNextStartedActivity());
		assertTrue(AppState.getInstance().sessionActive);

		long now = System.currentTimeMillis();
		list.performItemClick(null, list.getCount() - 1, 0);
		AppDriver.settle();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertSessionLeft(now);
		assertTrue(AppDriver.next(more) instanceof LoginActivity);
	}
}
