/*
 * Checks MyMessage, the order-processing messages reached from the home bottom bar, and the static
 * Info_Detail screen. The helpers here are shared with MessagePayTest: messages logs in and opens
 * the screen, while row and click address the expandable list by flat position. Opening a
 * message's detail must mark it read on the server, and in the list after returning.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.lordavex.zhl.common.MyExtandList;

import java.util.Arrays;
import java.util.List;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: order-processing messages by day, a message opening its order, the tab to J16; Info_Detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	/** Logs in, in a fresh session as after a start of the app, and taps the bottom bar's message cell. */
	static MyMessage messages(String phone) {
		MyRecommend home = AppDriver.home(phone);
		GridView bar = (GridView) home.findViewById(R.id.base_bottom);
		// Position 0 of the bar is the message cell, and its view is passed with the click.
		bar.performItemClick(bar.getAdapter().getView(0, null, bar), 0, 0);
		return AppDriver.next(home);
	}

	static List<String> row(MyExtandList list, int flat) {
		return AppDriver.texts(list.getAdapter().getView(flat, null, list));
	}

	static void click(MyExtandList list, int flat) {
		// Passes the row's view and id as a real click would, then settles so an expansion or a
		// started activity is visible.
		list.performItemClick(list.getAdapter().getView(flat, null, list), flat, list.getAdapter().getItemId(flat));
		AppDriver.settle();
	}

	@Test
	public void daysPageAndAMessageOpensItsOrderWhichMarksItRead() {
		MyMessage m = messages("13100000001");
		MyExtandList list = m.listView;
		// The first page holds 10 days.
		assertEquals(10, m.groupData.size());
		assertEquals(Arrays.asList(AppDriver.day(-13), "未读消息1条", "1"), row(list, 0));
		assertEquals(Arrays.asList(AppDriver.day(-15), "1"), row(list, 2));

		click(list, 0);
		// Expanding group 0 puts its one message at flat 1, ahead of the other days.
		assertEquals(Arrays.asList("NO00000013  受理业务成功(未读)", "杨三", "13300000003", "业务已受理成功"), row(list, 1));
		AppDriver.scrollToEnd(list);
		// The scroll adds an 11th and last day; with group 0's child the days end at row 11 and
		// the footer is row 12.
		assertEquals(11, m.groupData.size());
		assertEquals(Arrays.asList(AppDriver.day(-69), "1"), row(list, 11));
		assertEquals(Arrays.asList("已经显示全部数据"), row(list, 12));
		// Loading more must keep group 0 expanded.
		assertTrue(list.isGroupExpanded(0) && list.getItemState(0));

		click(list, 1);
		Intent detail = shadowOf(m).getNextStartedActivity();
		assertEquals(ThreeGOrderDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("13", detail.getStringExtra("DETAIL_ORDER_NUM"));
		assertEquals("1", detail.getStringExtra("MSG_ID"));
		AppDriver.open(detail);
		// Opening the detail sets MSG_IS_READED to 1 on the server's first message row.
		assertEquals("1", NatureServer.rows("message").get(0).get("MSG_IS_READED"));
		AppDriver.returnTo(m);
		assertEquals("NO00000013  受理业务成功(已读)", row(list, 1).get(0));

		m.findViewById(R.id.mp).performClick();
		assertTrue(AppDriver.next(m) instanceof MyMessage_Pay);
	}

	@Test
	public void noMessagesSaysSoAndInfoDetailOpens() {
		MyMessage m = messages("13100000002");
		// An account with no messages gets one row holding the no-data text.
		assertEquals(Arrays.asList("暂无受理消息数据"), row(m.listView, 0));
		Info_Detail info = AppDriver.open(new Intent(m, Info_Detail.class));
		assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("我的消息"));
	}
}
