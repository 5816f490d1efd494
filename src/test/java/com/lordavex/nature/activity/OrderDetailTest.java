/*
 * Checks the 3G order detail screen three ways: from the unhandled list, directly by
 * DETAIL_ORDER_NUM for orders in several states, and from a message. texts() reads every string
 * under detail_content. The state cases pair an order number with one field its layout shows and
 * expect the call button only for orders 18 and 22. The message case follows the call dialog: yes
 * starts ACTION_CALL to the customer's number and closes it, no closes it and starts nothing.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: an order's detail in the layout of its state, the call dialog and the message it was opened from. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	static List<String> texts(ThreeGOrderDetail detail) {
		return AppDriver.texts(detail.findViewById(R.id.detail_content));
	}

	@Test
	public void orderFromTheListShowsItsFields() {
		ThreeGOrder_NODO nodo = OrderListTest.orders("13100000001");
		OrderListTest.openFirstDay(nodo.listView);
		nodo.listView.performItemClick(null, 1, 0);
		ThreeGOrderDetail detail = AppDriver.next(nodo);
		List<String> texts = texts(detail);
		assertTrue(texts.containsAll(List.of("刘一", "13300000001", "朋友", "NO00000001", AppDriver.day(-1),
				NatureServer.rows("order").get(0).get("OI_BUSINESS_TYPE_NAME"))));
		// An unhandled order's layout has no call button.
		assertNull(detail.findViewById(R.id.detail_call));
	}

	@Test
	public void eachStateHasItsLayoutAndFields() {
		AppDriver.home("13100000001");
		String[][] cases = { {"13", "YW00000013"}, {"17", AppDriver.day(-16)}, {"18", "地址无法送达"},
				{"22", "客户欠费"}, {"21", "中国工商银行"} };
		for (String[] c : cases) {
			Intent intent = new Intent().setClassName("com.lordavex.nature.activity", ThreeGOrderDetail.class.getName());
			ThreeGOrderDetail detail = AppDriver.open(intent.putExtra("DETAIL_ORDER_NUM", c[0]));
			// The order number is the assertion message, so a failure names the state that broke.
			assertTrue(c[0], texts(detail).contains(c[1]));
			assertEquals(c[0], c[0].equals("18") || c[0].equals("22"), detail.findViewById(R.id.detail_call) != null);
		}
	}

	@Test
	public void messageOpensItsOrderMarksItReadAndCallsTheCustomer() {
		MyRecommend home = AppDriver.home("13100000001");
		((GridView) home.findViewById(R.id.base_bottom)).performItemClick(null, 0, 0);
		AppDriver.settle();
		MyMessage messages = AppDriver.next(home);
		ExpandableListView list = (ExpandableListView) messages.findViewById(R.id.change_listview);
		// The first click expands the entry at position 1 so that position 2 is the message opened
		// next.
		list.performItemClick(null, 1, 0);
		AppDriver.settle();
		list.performItemClick(null, 2, 0);
		ThreeGOrderDetail detail = AppDriver.next(messages);
		assertEquals("2", detail.getIntent().getStringExtra("MSG_ID"));
		assertTrue(texts(detail).containsAll(List.of("黄四", "证件信息不符")));
		// Opening the message marks message row 1 as read on the server.
		assertEquals("1", NatureServer.rows("message").get(1).get("MSG_IS_READED"));

		detail.findViewById(R.id.detail_call).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("将拨打电话13300000004\n联系黄四", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.dialog_yes).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13300000004", call.getDataString());
		// Yes both starts the call and closes the dialog.
		assertFalse(dialog.isShowing());

		detail.findViewById(R.id.detail_call).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_no).performClick();
		assertFalse(dialog.isShowing());
		// The earlier call Intent was already taken, so null here shows no shows nothing new.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
