/*
 * Covers the value-added product list and the recommend screen one of its products opens.
 * products() reaches the list from the home list's second row, search() types a phone and presses
 * search, and recommend() picks the first result for a phone and opens its screen. The test checks
 * paging by the list's count, which always includes one footer row, the length check on the phone,
 * that a valid phone narrows the list, and that sending without a name stores nothing.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;

import naturestub.NatureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9 value-added products and J10's recommend screen as a product opens it. */
@RunWith(RobolectricTestRunner.class)
public class MvasTest {

	/** Logs in, opens the value-added row of the home list and returns the product screen. */
	static Mvas products() {
		// Row 1 of the home type list; RecommendTest takes row 0 for the business types.
		MyRecommend home = AppDriver.home("13100000001");
		((ListView) home.findViewById(R.id.recommend_type_list)).performItemClick(null, 1, 1);
		return AppDriver.next(home);
	}

	static void search(Mvas mvas, String phone) {
		mvas.searchInput.setText(phone);
		mvas.findViewById(R.id.search_recommend_button).performClick();
		AppDriver.settle();
	}

	/** The recommend screen of the first product orderable by the given phone ("" for all). */
	static MvasRecommend recommend(String phone) {
		Mvas mvas = products();
		search(mvas, phone);
		mvas.resultList.performItemClick(null, 0, 0);
		return AppDriver.next(mvas);
	}

	@Test
	public void listsPagesAndSearchesProductsAndOpensOne() {
		Mvas mvas = products();
		assertEquals(Arrays.asList("手机报", "彩铃"), AppDriver.texts(mvas.resultList).subList(0, 2));
		ImageView picture = (ImageView) mvas.resultList.getChildAt(0).findViewById(R.id.business_rec_imageView);
		// Shows a bitmap was decoded into the row's picture by checking its width.
		assertEquals(16, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		// Counts are products plus the footer: 10 on the first page, 12 after one scroll; a second
		// scroll adds no rows and only sets the footer text.
		assertEquals(10 + 1, mvas.resultList.getCount());
		AppDriver.scrollToEnd(mvas.resultList);
		assertEquals(12 + 1, mvas.resultList.getCount());
		AppDriver.scrollToEnd(mvas.resultList);
		assertEquals("已经显示全部数据", mvas.footerText.getText().toString());

		// Ten digits are refused with a toast and the list keeps its 12 + 1 rows.
		search(mvas, "1330000000");
		assertEquals("您输入的不是11位手机号", ShadowToast.getTextOfLatestToast());
		assertEquals(12 + 1, mvas.resultList.getCount());
		search(mvas, "13300000001");
		// An 11-digit phone replaces the list with the 9 products it can order, led by the second
		// product of the full list.
		assertEquals(9 + 1, mvas.resultList.getCount());
		assertEquals("彩铃", AppDriver.texts(mvas.resultList).get(0));

		mvas.resultList.performItemClick(null, 0, 0);
		MvasRecommend recommend = AppDriver.next(mvas);
		assertEquals(Arrays.asList("彩铃", "个性回铃音", "5元/月", "客户1:", "13300000001"),
				AppDriver.texts(recommend.findViewById(R.id.base_body)).subList(0, 5));
		recommend.findViewById(R.id.send_button).performClick();
		AppDriver.settle();
		// Sending with an empty first row stops at that row's name check, so the recommend table
		// stays empty.
		assertEquals("您第1个客户的客户姓名没有填写", ShadowToast.getTextOfLatestToast());
		assertTrue(NatureServer.rows("recommend").isEmpty());
	}
}
