/*
 * Exercises two friend forms, each opened directly by its intent: GoodsThreeG, which also takes an
 * ID card number, and ShareFriend. Rows are filled and sent through the ContactsTest helpers. The
 * server stub's recommend rows show what reached it. After a partly failed send only the failed
 * row stays, kept and marked red, while a full send leaves a single row, and on the 3G form it
 * moves on to MyGoods.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J27 the older 3G form and J31 sharing with friends, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class FriendFormsTest {

	@Test
	public void threeGFormChecksNameAndIdCardThenSends() {
		// Logs in first so the form runs within a session.
		AppDriver.home("13100000001");
		GoodsThreeG form = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), GoodsThreeG.class));
		LinearLayout rows = (LinearLayout) form.findViewById(R.id.friends_list);
		TextView card = (TextView) rows.getChildAt(0).findViewById(R.id.card_et);
		ContactsTest.fill(rows, 0, "Tom张", "13500000031");
		ContactsTest.send(form.getWindow().getDecorView());
		// A name mixing Chinese and Latin letters is refused before any ID card check.
		assertEquals("您第1个客户的客户姓名不全是汉字或不全是字母", ShadowToast.getTextOfLatestToast());
		ContactsTest.fill(rows, 0, "Tom", "13500000031");
		// 16 digits fall between the accepted lengths of 15 and 18, so the card is refused.
		card.setText("1101011990010100");
		ContactsTest.send(form.getWindow().getDecorView());
		assertEquals("您第1个客户的身份证号不是15或18位", ShadowToast.getTextOfLatestToast());
		card.setText("110101199001010031");
		form.findViewById(R.id.add_button).performClick();
		// The second friend gets a number starting with 0, which the send leaves unsent while the
		// first row reaches the server.
		ContactsTest.fill(rows, 1, "李娜", "01062000012");
		ContactsTest.send(form.getWindow().getDecorView());
		assertEquals("您有部分短信未发送成功", ShadowToast.getTextOfLatestToast());
		NatureServer.Row sent = NatureServer.rows("recommend").get(0);
		// The stored row carries the Latin name, the 18-digit card and type id 1.
		assertEquals(Arrays.asList("Tom", "110101199001010031", "1"),
				Arrays.asList(sent.get("RECOM_NAME"), sent.get("RECOM_IDNO"), sent.get("RECOM_BSS_TYPE_FID")));
		// Only the failed row stays, with its number kept and shown in red.
		assertEquals(1, rows.getChildCount());
		EditText phone = (EditText) rows.getChildAt(0).findViewById(R.id.telephone_et);
		assertEquals("01062000012", phone.getText().toString());
		assertEquals(Color.RED, phone.getCurrentTextColor());

		ContactsTest.fill(rows, 0, "Jack", "13500000032");
		// The contact picker returns to a new GoodsThreeG instance whose rows hold the typed row
		// plus the picked contact, so the form's rows must survive the round trip.
		form.findViewById(R.id.add_contactor_button).performClick();
		Contactor_Activity contacts = AppDriver.next(form);
		ContactsTest.pick(contacts, 1);
		contacts.findViewById(R.id.home_titlerightb).performClick();
		GoodsThreeG back = AppDriver.next(contacts);
		rows = (LinearLayout) back.findViewById(R.id.friends_list);
		assertEquals(Arrays.asList("Jack", "陈静"), Arrays.asList(((TextView) rows.getChildAt(0).findViewById(R.id.name_et)).getText().toString(),
				((TextView) rows.getChildAt(1).findViewById(R.id.name_et)).getText().toString()));
		ContactsTest.send(back.getWindow().getDecorView());
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		MyGoods goods = AppDriver.next(back);
		assertEquals(1, ((LinearLayout) goods.findViewById(R.id.friends_list)).getChildCount());
	}

	@Test
	public void shareFriendSendsTheRowsLeftAfterADelete() {
		MvasTest.recommend("");
		ShareFriend share = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShareFriend.class).putExtra("isContactor", false));
		LinearLayout rows = (LinearLayout) share.findViewById(R.id.friends_list);
		ContactsTest.fill(rows, 0, "刘洋", "13500000014");
		for (String[] friend : new String[][] {{"陈静", "13500000015"}, {"Anna", "13500000021"}}) {
			share.findViewById(R.id.add_button).performClick();
			ContactsTest.fill(rows, rows.getChildCount() - 1, friend[0], friend[1]);
		}
		// Labels follow position, so the third row reads 好友3:.
		assertEquals("好友3:", ((TextView) rows.getChildAt(2).findViewById(R.id.name_label)).getText().toString());
		// Deleting the middle row asks for confirmation; after the positive button the last row is
		// renumbered to 2.
		rows.getChildAt(1).findViewById(R.id.delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertEquals("好友2:", ((TextView) rows.getChildAt(1).findViewById(R.id.name_label)).getText().toString());
		ContactsTest.send(share.getWindow().getDecorView());
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// Stored row 1 holds the third friend's number, so the deleted friend was not sent.
		assertEquals("13500000021", NatureServer.rows("recommend").get(1).get("RECOM_PHONENE"));
		assertEquals(2, NatureServer.rows("recommend").size());
		assertEquals(1, rows.getChildCount());
	}

	@Test
	public void shareFriendBeforeAnyBusinessTypeWasChosenGetsTheServersAnswer() {
		AppDriver.home("13100000001");
		ShareFriend share = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShareFriend.class).putExtra("isContactor", false));
		ContactsTest.fill((LinearLayout) share.findViewById(R.id.friends_list), 0, "刘洋", "13500000014");
		ContactsTest.send(share.getWindow().getDecorView());
		assertEquals("您有部分短信未发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(NatureServer.rows("recommend").isEmpty());
	}
}
