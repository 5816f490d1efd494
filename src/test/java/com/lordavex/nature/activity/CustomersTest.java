/*
 * Drives More's sixth list entry for two accounts and checks the paged lists it opens: a type-2
 * user's handled customers in MidPerson and a group account's contacts in GroupCustomer. Each test
 * shows the first 10 rows, then scrolls to the end to load the other 2 of 12. The customer test
 * also shows that a failed load keeps the rows and can be retried.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24 customers a type-2 user handled and J25 a group customer's contacts, both from More's entry 5. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

	/**
	 * Shifts the data index past the list's header views, so row 0 is the first data row and not
	 * the greeting header.
	 */
	static List<String> row(ListView list, int i) {
		return AppDriver.texts(list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list));
	}

	@Test
	public void typeTwoSeesTheCustomersHandledPagedOnScroll() {
		OtherMore more = MoreTest.more("13100000003");
		assertEquals(Arrays.asList("我的账户", "帮助", "佣金政策", "套餐详情", "活动详情", "集团客户", "注销登录"),
				MoreTest.labels(more));
		MidPerson mid = AppDriver.open(MoreTest.tap(more, 5));
		ListView list = (ListView) mid.findViewById(R.id.listview);
		assertEquals("王五您好！您共办理了 12 位客户", mid.headerView.getText().toString());
		assertEquals(10, mid.items.size());
		assertTrue(row(list, 0).containsAll(Arrays.asList("客户十二", "13300000018")));

		// With the network off the end-of-list load fails with a toast and keeps the 10 rows;
		// going back online before the next scroll lets the same page load.
		AppDriver.offline(true);
		AppDriver.scrollToEnd(list);
		AppDriver.offline(false);
		assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
		assertEquals(10, mid.items.size());
		AppDriver.scrollToEnd(list);
		assertEquals(12, mid.items.size());
		assertTrue(row(list, 11).contains("客户一"));
		// A third scroll, after all 12 are shown, only sets the footer text.
		AppDriver.scrollToEnd(list);
		assertEquals("已经显示全部数据", mid.footerText.getText().toString());
	}

	@Test
	public void groupCustomerSeesItsContactsPagedOnScroll() {
		OtherMore more = MoreTest.more("13100000004");
		GroupCustomer group = AppDriver.open(MoreTest.tap(more, 5));
		ListView list = (ListView) group.findViewById(R.id.listview);
		assertEquals("北辰科技您好！您共委托 12 位联系人推荐业务", group.headerText.getText().toString());
		assertEquals(10, group.customers.size());
		assertTrue(row(list, 0).containsAll(Arrays.asList("联系人姓名：", "代理十一", "13100000021", "0人", "未办理")));

		AppDriver.scrollToEnd(list);
		assertEquals(12, group.customers.size());
		assertTrue(row(list, 11).contains("王五"));
	}
}
