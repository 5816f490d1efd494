package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import naturestub.NatureServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1: the launcher's start, its version check and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Before
	public void setUp() {
		AppDriver.server();
	}

	@Test
	public void firstRunActivatesAndOpensGuideThenLaterRunsOpenLogin() {
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("13100000005");
		Activity guide = AppDriver.next(AppDriver.launch());
		assertTrue(guide instanceof MyGuide1);
		assertTrue(guide.getIntent().getBooleanExtra("isNext", false));
		assertEquals("13100000005", guide.getIntent().getStringExtra("cell"));
		assertEquals(1, NatureServer.rows("activation").size());

		assertTrue(AppDriver.next(AppDriver.launch()) instanceof LoginActivity);
		assertEquals(1, NatureServer.rows("activation").size());
	}

	@Test
	public void newerVersionOffersUpdateAndLaterGoesOn() {
		NatureServer.rows("version").get(0).put("VERSION_ID", "2");
		Activity logo = AppDriver.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("WO的外快有新版本", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1、业务推荐"));
		assertEquals(null, shadowOf(logo).peekNextStartedActivity());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.wait(1000);
		assertTrue(AppDriver.next(logo) instanceof MyGuide1);
	}

	@Test
	public void updateNowOpensTheDownloadAddress() {
		NatureServer.rows("version").get(0).put("VERSION_ID", "2");
		Activity logo = AppDriver.launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		Intent intent = shadowOf(logo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith("/wodewaikuai_1.apk"));
	}

	/** The developer launcher (Test) starts LogoActivity with fixed extras, which the start reads and hands on. */
	@Test
	public void developerLauncherOpensLogoWithItsExtras() {
		Activity test = AppDriver.open(new Intent().setClassName("com.lordavex.nature.activity",
				com.lordavex.nature.activity.Test.class.getName()));
		AppDriver.wait(2900);
		assertEquals(null, shadowOf(test).peekNextStartedActivity());
		AppDriver.wait(100);
		Activity logo = AppDriver.next(test);
		assertTrue(logo instanceof LogoActivity);
		AppDriver.wait(1000);
		Intent guide = shadowOf(logo).getNextStartedActivity();
		assertEquals("13000000000", guide.getStringExtra("cell"));
		assertEquals("admin", guide.getStringExtra("userName"));
		assertEquals("", guide.getStringExtra("token"));
	}
}
