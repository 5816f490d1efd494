package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordavex.nature.service.NatureService;
import com.lordavex.nature.service.NotifyNewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** The unread badge (NatureService, MyReceiver, bottom bar) and the notifier that runs after exit (NotifyNewService). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.DeviceContext.class)
public class BadgeTest {

	/** The last service start the app asked for, which the system would now carry out. */
	static Intent started() {
		Intent last = null;
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
			last = i;
		}
		return last;
	}

	static TextView badge(Activity screen) {
		GridView bar = (GridView) screen.findViewById(R.id.base_bottom);
		return (TextView) bar.getAdapter().getView(0, null, bar).findViewById(R.id.grid_num);
	}

	/** Runs the main thread until the service's timer thread has reported the given count. */
	static void awaitCount(int count) {
		for (int i = 0; i < 300 && AppState.getInstance().getMsgCount() != count; i++) {
			AppDriver.settle();
		}
		assertEquals(count, AppState.getInstance().getMsgCount());
	}

	@Test
	public void unreadCountReachesTheBadgeOpeningMessagesClearsItAndReadingLowersIt() {
		MyRecommend home = AppDriver.home("13100000001");
		Intent start = started();
		assertEquals(NatureService.class.getName(), start.getComponent().getClassName());
		assertEquals("1", start.getStringExtra("userID"));
		ServiceController<NatureService> service = Robolectric.buildService(NatureService.class, start).create().startCommand(0, 1);
		awaitCount(7);
		assertEquals("7", badge(home).getText().toString());
		assertEquals(View.VISIBLE, badge(home).getVisibility());

		GridView bar = (GridView) home.findViewById(R.id.base_bottom);
		bar.performItemClick(bar.getAdapter().getView(0, null, bar), 0, 0);
		MyMessage m = AppDriver.next(home);
		assertEquals(0, AppState.getInstance().getMsgCount());
		assertEquals(View.GONE, badge(m).getVisibility());

		MessageTest.click(m.listView, 0);
		MessageTest.click(m.listView, 1);
		Activity detail = AppDriver.next(m);
		service.destroy();
		service = Robolectric.buildService(NatureService.class, start).create().startCommand(0, 1);
		awaitCount(6);
		assertEquals("6", badge(detail).getText().toString());
		service.destroy();
	}

	@Test
	public void notifierStartsOnExitTellsOfUnreadMessagesAndLoginStopsIt() {
		MyRecommend home = AppDriver.home("13100000001");
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		Intent start = started();
		assertEquals("startBBANotificationService", start.getAction());
		AppState.instance = null; // exit ends the process; the service runs again in a new one
		ServiceController<NotifyNewService> notifier = Robolectric.buildService(NotifyNewService.class, start).create().startCommand(0, 1);
		assertNotNull(NotifyNewService.getTimer());
		ShadowNotificationManager notices = shadowOf(notifier.get().getSystemService(NotificationManager.class));
		for (int i = 0; i < 300 && notices.size() == 0; i++) {
			AppDriver.settle();
		}
		assertEquals("您有7条未读消息", shadowOf(notices.getAllNotifications().get(0)).getContentText());

		AppDriver.login(AppDriver.<LoginActivity>next(AppDriver.launch()), "13100000001");
		assertEquals("startBBANotificationService", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getAction());
		notifier.destroy();
		assertNull(NotifyNewService.getTimer());
	}
}
