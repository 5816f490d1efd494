/*
 * Drives the SMS recommend screen reached from home through the first business type and its first
 * sub-type. Friend rows live in friends_list; row() fetches the i-th child and fill() writes its
 * name and phone, while add_button appends a row up to ten. Sending checks rows in order, stores
 * one recommend row per number that went through, keeps only the failed rows with their numbers in
 * red, and on full success offers to go on or to check orders. The ia, ar and br tabs change the
 * content while the filled rows are kept.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: recommending a business type to customers by SMS, its friend rows and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

	/** Home, the first type (3G套餐), its first second-level type (A46): the recommend screen. */
	static MyGoods goods() {
		MyRecommend home = AppDriver.home("13100000001");
		((ListView) home.findViewById(R.id.recommend_type_list)).performItemClick(null, 0, 0);
		BusType type = AppDriver.next(home);
		((ListView) type.findViewById(R.id.recommend_type_list)).performItemClick(null, 0, 0);
		return AppDriver.next(type);
	}

	static View row(MyGoods goods, int i) {
		return ((ViewGroup) goods.findViewById(R.id.friends_list)).getChildAt(i);
	}

	static void fill(MyGoods goods, int i, String name, String tel) {
		((EditText) row(goods, i).findViewById(R.id.name_et)).setText(name);
		((EditText) row(goods, i).findViewById(R.id.telephone_et)).setText(tel);
	}

	static void send(MyGoods goods) {
		goods.findViewById(R.id.send_button).performClick();
		AppDriver.settle();
	}

	@Test
	public void sendChecksRowsMarksFailedNumbersAndOffersToGoOnOrCheckOrders() {
		MyGoods goods = goods();
		assertEquals("A46 46元套餐", ((TextView) goods.findViewById(R.id.recommend_type)).getText().toString());
		assertEquals("3G套餐", ((TextView) goods.findViewById(R.id.first_title)).getText().toString());
		send(goods);
		assertEquals("您第1个客户的客户姓名没有填写", ShadowToast.getTextOfLatestToast());

		// Counted before sending so the check holds whatever recommend rows the server already
		// had.
		int before = NatureServer.rows("recommend").size();
		fill(goods, 0, "赵六", "13300000099");
		goods.findViewById(R.id.add_button).performClick();
		fill(goods, 1, "刘一", "13300000001");
		send(goods);
		// Of the two numbers only the first is stored; the second fails.
		assertEquals("您有部分短信未发送成功", ShadowToast.getTextOfLatestToast());
		List<NatureServer.Row> sent = NatureServer.rows("recommend");
		assertEquals(before + 1, sent.size());
		assertEquals("13300000099", sent.get(before).get("RECOM_PHONENE"));
		assertEquals("101", sent.get(before).get("RECOM_ARRID"));
		// The sent row is removed, leaving the failed one as row 0 with its number in red.
		assertEquals(1, ((ViewGroup) goods.findViewById(R.id.friends_list)).getChildCount());
		EditText tel = (EditText) row(goods, 0).findViewById(R.id.telephone_et);
		assertEquals("13300000001", tel.getText().toString());
		assertEquals(Color.RED, tel.getCurrentTextColor());

		fill(goods, 0, "钱七", "13300000098");
		send(goods);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("推荐短信发送成功", shadowOf(dialog).getMessage().toString());
		// The negative button keeps the screen and clears the row for another send.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.settle();
		assertEquals("", ((EditText) row(goods, 0).findViewById(R.id.name_et)).getText().toString());

		fill(goods, 0, "孙八", "13300000097");
		send(goods);
		// The positive button moves on to the unhandled order list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertTrue(AppDriver.next(goods) instanceof ThreeGOrder_NODO);
	}

	@Test
	public void rowsAreAddedUpToTenDeletedOnConfirmAndPickedFromContacts() {
		MyGoods goods = goods();
		View add = goods.findViewById(R.id.add_button);
		// add stays disabled until the first row is filled.
		assertFalse(add.isEnabled());
		// Filling and adding nine times brings the list to ten rows; with ten rows row 0's hide_ll
		// view is gone.
		for (int i = 0; i < 9; i++) {
			fill(goods, i, "客户" + i, "1330000010" + i);
			add.performClick();
		}
		ViewGroup rows = (ViewGroup) goods.findViewById(R.id.friends_list);
		assertEquals(10, rows.getChildCount());
		assertEquals(View.GONE, row(goods, 0).findViewById(R.id.hide_ll).getVisibility());
		fill(goods, 9, "客户9", "13300000109");
		// At ten rows add does nothing, and the contacts button starts nothing either.
		add.performClick();
		assertEquals(10, rows.getChildCount());
		goods.findViewById(R.id.add_contactor_button).performClick();
		assertEquals(null, shadowOf(goods).getNextStartedActivity());

		row(goods, 1).findViewById(R.id.delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要删除 \"客户1\"吗？", shadowOf(dialog).getMessage().toString());
		// Confirming removes the row and shifts the later rows up.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertEquals(9, rows.getChildCount());
		assertEquals("客户2", ((EditText) row(goods, 1).findViewById(R.id.name_et)).getText().toString());

		goods.findViewById(R.id.add_contactor_button).performClick();
		Intent intent = shadowOf(goods).getNextStartedActivity();
		assertEquals(Contactor_Activity.class.getName(), intent.getComponent().getClassName());
		// The contacts Intent carries the nine current rows as friend_list.
		assertEquals(9, ((List) intent.getSerializableExtra("friend_list")).size());
		Contactor_Activity contacts = AppDriver.open(intent);
		// The title bar's right button returns to the recommend screen with its titles restored.
		contacts.findViewById(R.id.home_titlerightb).performClick();
		MyGoods back = AppDriver.next(contacts);
		assertEquals("3G套餐", ((TextView) back.findViewById(R.id.first_title)).getText().toString());
	}

	@Test
	public void tabsShowIndustryAndSearchableProductsAndKeepTheRows() {
		MyGoods goods = goods();
		fill(goods, 0, "赵六", "13300000099");
		goods.findViewById(R.id.add_button).performClick();
		fill(goods, 1, "钱七", "13300000098");
		goods.findViewById(R.id.ia).performClick();
		assertTrue(AppDriver.texts(goods.findViewById(R.id.content)).contains("行业应用"));

		goods.findViewById(R.id.ar).performClick();
		AppDriver.settle();
		ListView products = (ListView) goods.findViewById(R.id.business_recomment_listView);
		// The ar tab shows the product list with 11 rows.
		assertEquals(11, products.getCount());
		((EditText) goods.findViewById(R.id.search_et)).setText("1330000");
		goods.findViewById(R.id.search_recommend_button).performClick();
		// A seven-digit number is refused by the same length check as on the value-added screen.
		assertEquals("您输入的不是11位手机号", ShadowToast.getTextOfLatestToast());

		goods.findViewById(R.id.br).performClick();
		assertEquals("赵六", ((EditText) row(goods, 0).findViewById(R.id.name_et)).getText().toString());
		// Back on br the send button's text appears once, so the rows were kept and not rebuilt
		// twice.
		assertEquals(1, Collections.frequency(AppDriver.texts(goods.findViewById(R.id.parent)), "发送推荐短信"));
		row(goods, 1).findViewById(R.id.delete_button).performClick();
		// delete_button asks the same confirmation, naming the row's customer.
		assertEquals("您确定要删除 \"钱七\"吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
