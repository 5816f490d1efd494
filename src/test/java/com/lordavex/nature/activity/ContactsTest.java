package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J8 picking from the phone's contacts, and J10 sending a value-added product to the friend rows. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	static void fill(LinearLayout rows, int row, String name, String phone) {
		((TextView) rows.getChildAt(row).findViewById(R.id.name_et)).setText(name);
		((TextView) rows.getChildAt(row).findViewById(R.id.telephone_et)).setText(phone);
	}

	static void send(View screen) {
		screen.findViewById(R.id.send_button).performClick();
		AppDriver.settle();
	}

	static void pick(Contactor_Activity contacts, int position) {
		contacts.adapter.getView(position, null, contacts.contactListView).findViewById(R.id.cb).performClick();
	}

	@Test
	public void picksContactsHandsThemBackAndSendsMarkingFailedNumbers() {
		MvasRecommend recommend = MvasTest.recommend("13500000011");
		LinearLayout rows = (LinearLayout) recommend.findViewById(R.id.friends_list);
		fill(rows, 0, "张伟", "13500000011");
		send(recommend.getWindow().getDecorView());
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		NatureServer.Row sent = NatureServer.rows("recommend").get(0);
		assertEquals(Arrays.asList("13500000011", "2", "2"),
				Arrays.asList(sent.get("RECOM_PHONENE"), sent.get("RECOM_BSS_TYPE_FID"), sent.get("RECOM_ARRID")));
		assertEquals(1, rows.getChildCount());

		fill(rows, 0, "李娜", "13500000012");
		recommend.findViewById(R.id.add_contactor_button).performClick();
		Contactor_Activity contacts = AppDriver.next(recommend);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < contacts.adapter.getCount(); i++) {
			names.add(AppDriver.texts(contacts.adapter.getView(i, null, contacts.contactListView)).get(0));
		}
		assertEquals(Arrays.asList("Anna·Smith", "陈静", "黄强", "李娜", "刘洋", "王芳", "吴磊", "杨磊", "张伟", "赵敏", "郑丽", "周杰"), names);
		pick(contacts, 3);
		assertEquals("您已经添加过该号码", ShadowToast.getTextOfLatestToast());
		for (int i : new int[] {8, 0, 1, 2, 4, 5, 6, 7, 9}) {
			pick(contacts, i);
		}
		pick(contacts, 10);
		assertEquals("您一次添加的客户最多为10个", ShadowToast.getTextOfLatestToast());
		pick(contacts, 9);
		assertEquals(9, contacts.friendList.size());
		pick(contacts, 9);
		contacts.findViewById(R.id.home_titlerightb).performClick();

		MvasRecommend back = AppDriver.next(contacts);
		rows = (LinearLayout) back.findViewById(R.id.friends_list);
		assertEquals(10, rows.getChildCount());
		assertEquals("张伟", ((TextView) rows.getChildAt(1).findViewById(R.id.name_et)).getText().toString());
		assertFalse(back.findViewById(R.id.add_contactor_button).isEnabled());
		send(back.getWindow().getDecorView());
		assertEquals("您有部分短信未发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1 + 9, NatureServer.rows("recommend").size());
		assertEquals(1, rows.getChildCount());
		EditText phone = (EditText) rows.getChildAt(0).findViewById(R.id.telephone_et);
		assertEquals("13500000011", phone.getText().toString());
		assertEquals(Color.RED, phone.getCurrentTextColor());
	}

	@Test
	public void anEmptyRowTakesTheContactPickedForIt() {
		MvasRecommend recommend = MvasTest.recommend("");
		LinearLayout rows = (LinearLayout) recommend.findViewById(R.id.friends_list);
		rows.getChildAt(0).findViewById(R.id.select_number).performClick();
		Contactor_Activity contacts = AppDriver.next(recommend);
		pick(contacts, 0);
		contacts.findViewById(R.id.home_titlerightb).performClick();
		rows = (LinearLayout) AppDriver.<MvasRecommend>next(contacts).findViewById(R.id.friends_list);
		assertEquals("Anna·Smith", ((TextView) rows.getChildAt(0).findViewById(R.id.name_et)).getText().toString());
	}
}
