/*
 * Walks the my-business screen. Its 3G entry opens the unhandled 3G order list, and the ao tab
 * shows opening records grouped by day, which page in on scrolling, open to a record's detail and
 * still expand after coming back. Switching to bo and back to ao reloads the same ten days.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: my businesses, its 3G entry and its opening records by day. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

	@Test
	public void threeGEntryAndRecordsByDayOpenToTheirDetail() {
		MyOrder order = AppDriver.open(new Intent(AppDriver.home("13100000001"), MyOrder.class));
		order.findViewById(R.id.threeg_open).performClick();
		assertTrue(AppDriver.next(order) instanceof ThreeGOrder_NODO);

		order.findViewById(R.id.ao).performClick();
		AppDriver.settle();
		// Ten days on the first page, the first day opening to its records.
		assertEquals(10, order.listView.getExpandableListAdapter().getGroupCount());
		assertEquals(Arrays.asList(AppDriver.day(-1), "1", "刘一", "13300000001", "手机报", AppDriver.day(-2)),
				OrderListTest.openFirstDay(order.listView).subList(0, 6));

		order.listView.setSelection(order.listView.getCount() - 1);
		AppDriver.scrollToEnd(order.listView);
		// Waits after scrolling so the next page has arrived before the texts are read.
		AppDriver.wait(100);
		List<String> texts = AppDriver.texts(order.listView);
		// The last group, eleven days back with 2 records, is followed by the footer.
		assertEquals(Arrays.asList(AppDriver.day(-11), "2", "已经显示全部数据"), texts.subList(texts.size() - 3, texts.size()));
		assertTrue(order.listView.isGroupExpanded(0));

		// Flat position 1 is the first record under the expanded first day.
		order.listView.performItemClick(null, 1, 0);
		RecommendO_Detail detail = AppDriver.next(order);
		assertEquals(Arrays.asList("手机报", AppDriver.day(-1) + " 10:00:00", "已提交", "刘一", "13300000001", "朋友"),
				AppDriver.texts(detail.findViewById(R.id.detail_content)));

		// After coming back the first day opens again to the same record.
		AppDriver.returnTo(order);
		assertEquals(Arrays.asList(AppDriver.day(-1), "1", "刘一"), OrderListTest.openFirstDay(order.listView).subList(0, 3));
		order.findViewById(R.id.bo).performClick();
		order.findViewById(R.id.ao).performClick();
		AppDriver.settle();
		assertEquals(10, order.listView.getExpandableListAdapter().getGroupCount());
	}
}
