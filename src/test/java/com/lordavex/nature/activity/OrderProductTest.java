/*
 * Tests ordering a value-added product for a customer from the goods screen's ar tab.
 * productTapped() searches the customer's phone and taps row 1 of the product list. On the
 * ordering screen a code must be sent to the customer before done is enabled, and only the
 * server's last code for that phone, with a relation chosen, adds an orav row. Row counts are
 * taken before each attempt so the checks hold whatever rows the server already had.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7: ordering a product for a customer, confirmed by the code the customer received. */
@RunWith(RobolectricTestRunner.class)
public class OrderProductTest {

	/** The goods screen with the product of row 1 tapped for the customer 13300000099. */
	static MyGoods productTapped() {
		MyGoods goods = RecommendTest.goods();
		goods.findViewById(R.id.ar).performClick();
		AppDriver.settle();
		((EditText) goods.findViewById(R.id.search_et)).setText("13300000099");
		goods.findViewById(R.id.search_recommend_button).performClick();
		AppDriver.settle();
		((ListView) goods.findViewById(R.id.business_recomment_listView)).performItemClick(null, 1, 0);
		return goods;
	}

	@Test
	public void theCustomersCodeOrdersTheProductAndAWrongOneIsRefused() {
		Business_Management_Activity order = AppDriver.next(productTapped());
		// The full text list pins the product, its description and price, the customer's phone,
		// the relation spinner's first item and both buttons in order.
		assertEquals("[彩铃, 个性回铃音, 5元/月, 13300000099, 本人, 获取验证码, 确定]", AppDriver.texts(order.findViewById(R.id.parent)).toString());
		Spinner relation = (Spinner) order.findViewById(R.id.relation_spinner);
		assertEquals(8, relation.getCount());
		// done stays disabled until a code has been sent.
		assertFalse(order.findViewById(R.id.done_button).isEnabled());

		order.findViewById(R.id.send_check_number_button).performClick();
		AppDriver.settle();
		assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(order.findViewById(R.id.done_button).isEnabled());

		int before = NatureServer.rows("orav").size();
		EditText code = (EditText) order.findViewById(R.id.check_number);
		// Picks a wrong code that can never equal the real one: 111111 if the real code is 000000,
		// else 000000.
		code.setText("000000".equals(NatureServer.lastCode("13300000099")) ? "111111" : "000000");
		order.findViewById(R.id.done_button).performClick();
		AppDriver.settle();
		assertEquals("您输入的验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(before, NatureServer.rows("orav").size());

		// Relation index 5 is stored below as ORAV_CUSTOMER_FID 6.
		relation.setSelection(5);
		code.setText(NatureServer.lastCode("13300000099"));
		order.findViewById(R.id.done_button).performClick();
		AppDriver.settle();
		List<NatureServer.Row> orders = NatureServer.rows("orav");
		assertEquals(before + 1, orders.size());
		assertEquals("13300000099", orders.get(before).get("ORAV_PHONENO"));
		// The product tapped at row 1 is stored as product number 2.
		assertEquals("2", orders.get(before).get("ORAV_PRODUCT_NO"));
		assertEquals("6", orders.get(before).get("ORAV_CUSTOMER_FID"));
		assertTrue(order.isFinishing());
	}

	@Test
	public void withoutTheRelationsTheOrderAsksForOneAndSendsNothing() {
		MyGoods goods = productTapped();
		// Opening the order screen offline leaves it without relations; going back online lets the
		// code still be sent.
		AppDriver.offline(true);
		Business_Management_Activity order = AppDriver.next(goods);
		AppDriver.offline(false);
		order.findViewById(R.id.send_check_number_button).performClick();
		AppDriver.settle();
		int before = NatureServer.rows("orav").size();
		((EditText) order.findViewById(R.id.check_number)).setText(NatureServer.lastCode("13300000099"));
		order.findViewById(R.id.done_button).performClick();
		AppDriver.settle();
		// With the right code but no relation the order is refused and no orav row is added.
		assertEquals("请选择与我的关系", ShadowToast.getTextOfLatestToast());
		assertEquals(before, NatureServer.rows("orav").size());
	}
}
