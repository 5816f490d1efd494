/*
 * Covers the 3G order lists by state. orders() opens the bottom bar's second cell and then
 * test_order, and openFirstDay() clicks flat position 0 to expand the first day and returns every
 * text in the list. The tabs tgo_ns, tgo_ys and tgo_nd each finish the current list and start
 * another, so the test walks unhandled, unsent, sent and back. Other tests in this package reuse
 * both helpers.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11-J13: the order lists by state, reached from the menu's order icon. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	/** Logs in and opens the menu's order icon. */
	static ThreeGOrder_NODO orders(String phone) {
		MyRecommend home = AppDriver.home(phone);
		((GridView) home.findViewById(R.id.base_bottom)).performItemClick(null, 1, 1);
		AppDriver.settle();
		home.findViewById(R.id.test_order).performClick();
		return AppDriver.next(home);
	}

	/** Opens the first day and returns the list's texts. */
	static List<String> openFirstDay(ExpandableListView list) {
		list.performItemClick(null, 0, 0);
		AppDriver.settle();
		return AppDriver.texts(list);
	}

	@Test
	public void daysOpenToOrdersPageOnAndTabsSwitchLists() {
		ThreeGOrder_NODO nodo = orders("13100000001");
		// Ten days on the first page; the first day holds two unhandled orders.
		assertEquals(10, nodo.listView.getExpandableListAdapter().getGroupCount());
		assertEquals(Arrays.asList(AppDriver.day(-1), "2", "NO00000001  未办理", "刘一", "13300000001", "NO00000002  未办理", "陈二",
				"13300000002"), openFirstDay(nodo.listView).subList(0, 8));

		nodo.listView.setSelection(nodo.listView.getCount() - 1);
		AppDriver.scrollToEnd(nodo.listView);
		AppDriver.wait(100);
		// Scrolling to the end loads an eleventh day and then the footer.
		assertEquals(11, nodo.listView.getExpandableListAdapter().getGroupCount());
		// The first day stays expanded, and getItemState(0) stays true, after the page is added.
		assertTrue(nodo.listView.isGroupExpanded(0) && nodo.listView.getItemState(0));
		List<String> texts = AppDriver.texts(nodo.listView);
		assertEquals(Arrays.asList(AppDriver.day(-11), "1", "已经显示全部数据"), texts.subList(texts.size() - 3, texts.size()));

		nodo.findViewById(R.id.tgo_ns).performClick();
		// Each tab finishes the list it leaves.
		assertTrue(nodo.isFinishing());
		ThreeGOrder_NOSEND nosend = AppDriver.next(nodo);
		assertEquals(Arrays.asList(AppDriver.day(-16), "1", "NO00000015  未发送", "赵五", "13300000005", "已经显示全部数据"),
				openFirstDay(nosend.listView));

		nosend.findViewById(R.id.tgo_ys).performClick();
		ThreeGOrder_YESSEND yessend = AppDriver.next(nosend);
		assertEquals(Arrays.asList(AppDriver.day(-18), "1", "NO00000017  已发送", "陈二", "13300000002", "已经显示全部数据"),
				openFirstDay(yessend.listView));
		yessend.listView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(yessend).getNextStartedActivity();
		assertEquals(ThreeGOrderDetail.class.getName(), detail.getComponent().getClassName());
		// The detail gets the order number as a string, 17 for this sent order.
		assertEquals("17", detail.getStringExtra("DETAIL_ORDER_NUM"));

		yessend.findViewById(R.id.tgo_nd).performClick();
		assertTrue(AppDriver.next(yessend) instanceof ThreeGOrder_NODO);
	}

	@Test
	public void emptyListSaysSo() {
		ThreeGOrder_NODO nodo = orders("13100000002");
		// The second phone has no orders, so the list shows only its empty-state text.
		assertEquals(Arrays.asList("暂无正在办理业务推荐单数据"), AppDriver.texts(nodo.listView));
	}
}
