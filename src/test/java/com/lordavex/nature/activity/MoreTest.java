/*
 * Drives the More screen reached from the logged-in home. more() opens it, labels() reads every
 * row's text through the adapter, tap() clicks a row and returns the Intent it started without
 * opening it, and page() opens a document Intent to read the URL its web view loaded.
 * checkForUpdates() appends a menu item with id 8 to the screen's menuItems and calls the static
 * click handler for that last index, so the update path runs without a visible row. The update
 * test changes the server's version rows between its calls, so its three checks depend on running
 * in that order.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 the More list and what its entries open, J22 the documents it opens; J32 the update check that More handles as id 8. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/** Logs in with the phone and opens More with the bottom bar's third cell. */
	static OtherMore more(String phone) {
		// Position 2 of the bottom GridView is its third cell; other tests in this package use
		// position 1 for orders and 0 for messages.
		MyRecommend home = AppDriver.home(phone);
		((GridView) home.findViewById(R.id.base_bottom)).performItemClick(null, 2, 0);
		// next returns the screen the home started, typed by whatever the caller declares.
		return AppDriver.next(home);
	}

	/** Taps the list row and returns the screen it starts (not opened). */
	static Intent tap(OtherMore more, int position) {
		((ListView) more.findViewById(R.id.listview)).performItemClick(null, position, 0);
		AppDriver.settle();
		// getNextStartedActivity removes the Intent it returns, so each tap yields only what that
		// tap started, and a tap that starts nothing gives null.
		return shadowOf(more).getNextStartedActivity();
	}

	/**
	 * Builds each row's view through the adapter rather than reading the ListView's children, so
	 * every row counts even if it has not been laid out; each row's texts are appended in order.
	 */
	static List<String> labels(OtherMore more) {
		ListView list = (ListView) more.findViewById(R.id.listview);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.addAll(AppDriver.texts(list.getAdapter().getView(i, null, list)));
		}
		return out;
	}

	@Test
	public void listOfTypeOneAndWhatEachEntryOpens() {
		OtherMore more = more("13100000001");
		// The row order fixes the positions tapped below: 0 the account, 1 help, 2 to 4 the three
		// documents.
		assertEquals(Arrays.asList("我的账户", "帮助", "佣金政策", "套餐详情", "活动详情", "注销登录"), labels(more));

		Intent info = tap(more, 0);
		assertEquals(MyInfo.class.getName(), info.getComponent().getClassName());
		// The -1 and true defaults make a missing status or isNext extra fail these checks.
		assertEquals(0, info.getIntExtra("status", -1));
		Intent help = tap(more, 1);
		assertEquals(MyGuide1.class.getName(), help.getComponent().getClassName());
		assertFalse(help.getBooleanExtra("isNext", true));
		// J22: each document screen asks the server for its page and loads it
		assertEquals("http://203.0.113.10:8088/nature-person/doc/commission.html", page(tap(more, 2), CommissionPolicy.class));
		assertEquals("http://203.0.113.57:8088/nature-person/doc/3g.html", page(tap(more, 3), PackDetail.class));
		assertEquals("http://203.0.113.10:8088/nature-person/doc/activity.html", page(tap(more, 4), ActivityDetail.class));
	}

	/**
	 * Checks the Intent targets the expected screen before opening it, then reads the last URL
	 * loaded into its deal_web view.
	 */
	static String page(Intent intent, Class<?> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return shadowOf((WebView) AppDriver.open(intent).findViewById(R.id.deal_web)).getLastLoadedUrl();
	}

	/** Runs More's id 8 as its list would, had the entry been added. */
	static void checkForUpdates(OtherMore more) {
		// menuItems holds maps keyed by id, and size() - 1 is the index of the item just added, so
		// each call adds one more id 8 entry.
		Map item = new HashMap();
		item.put("id", 8);
		more.menuItems.add(item);
		OtherMore.handleItemClick(more, more.menuItems.size() - 1);
		AppDriver.settle();
	}

	@Test
	public void checkForUpdatesAsTheServerVersionSays() {
		OtherMore more = more("13100000001");
		checkForUpdates(more);
		// With the version rows as seeded, the check finds nothing newer and only toasts.
		assertEquals("您现在已经是最新版本", ShadowToast.getTextOfLatestToast());

		// Raising the first version row's VERSION_ID to 2 makes the server newer, so the same
		// check now shows an AlertDialog.
		NatureServer.rows("version").get(0).put("VERSION_ID", "2");
		checkForUpdates(more);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("WO的外快有新版本", shadowOf(dialog).getTitle().toString());
		dialog.dismiss();

		// With no version rows left the version cannot be read, and the check reports the error
		// toast.
		NatureServer.rows("version").clear();
		checkForUpdates(more);
		assertEquals("获取版本号过程出错", ShadowToast.getTextOfLatestToast());
	}
}
