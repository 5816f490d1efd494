/*
 * Checks MyMessage_Pay, reached from the message screen's mp tab. It shows messages grouped by day
 * with unread counts, child rows in red until opened, and an mo tab that leads back. A message is
 * read by opening its detail and returning, after which the same row shows as read. With the
 * account row removed the server refuses and the list stays empty.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.lordavex.zhl.common.MyExtandList;

import java.util.Arrays;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: payment messages by day with unread counts, unread rows marked, and the tab back to J15. */
@RunWith(RobolectricTestRunner.class)
public class MessagePayTest {

	static MyMessage_Pay pay() {
		MyMessage m = MessageTest.messages("13100000001");
		m.findViewById(R.id.mp).performClick();
		return AppDriver.next(m);
	}

	/**
	 * Flat counts groups and expanded children together, so after group 0 expands its children sit
	 * at 1 and 2.
	 */
	static TextView title(MyExtandList list, int flat) {
		return (TextView) list.getAdapter().getView(flat, null, list).findViewById(R.id.info_1);
	}

	@Test
	public void daysWithUnreadCountsAndAReadMessageLosesItsMark() {
		MyMessage_Pay p = pay();
		MyExtandList list = p.listView;
		assertEquals(4, p.groupData.size());
		// The first group is today's with two unread; the second, 31 days back, has one message
		// and no unread text.
		assertEquals(Arrays.asList(AppDriver.day(0), "未读消息2条", "2"), MessageTest.row(list, 0));
		assertEquals(Arrays.asList(AppDriver.day(-31), "1"), MessageTest.row(list, 1));

		MessageTest.click(list, 0);
		assertEquals("NO00000021  返佣完成(未读)", title(list, 1).getText().toString());
		assertEquals("NO00000020  正在返佣(未读)", title(list, 2).getText().toString());
		assertEquals(Color.RED, title(list, 1).getCurrentTextColor());
		// 4 groups plus the 2 expanded children fill rows 0 to 5, so row 6 is the footer.
		assertEquals(Arrays.asList("已经显示全部数据"), MessageTest.row(list, 6));

		MessageTest.click(list, 1);
		Intent detail = shadowOf(p).getNextStartedActivity();
		assertEquals("21", detail.getStringExtra("DETAIL_ORDER_NUM"));
		assertEquals("16", detail.getStringExtra("MSG_ID"));
		AppDriver.open(detail);
		// After returning to the pay screen the same row must read as read and no longer be red.
		AppDriver.returnTo(p);
		assertEquals("NO00000021  返佣完成(已读)", title(list, 1).getText().toString());
		assertFalse(title(list, 1).getCurrentTextColor() == Color.RED);

		p.findViewById(R.id.mo).performClick();
		assertTrue(AppDriver.next(p) instanceof MyMessage);
	}

	@Test
	public void serverRefusalIsShown() {
		MyMessage m = MessageTest.messages("13100000001");
		NatureServer.rows("account").remove(0);
		m.findViewById(R.id.mp).performClick();
		MyMessage_Pay p = AppDriver.next(m);
		assertEquals("账户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, p.groupData.size());
	}
}
