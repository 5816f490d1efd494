/*
 * Opens a logged-in user's home page and checks its banner, the paged list of first-level business
 * types, the image links and a hidden dialog on the icon. It then checks the BusType screen, which
 * lists second-level types. Both type lists count 11 at first and 13 after one scroll to the end.
 * A further scroll finds nothing more and only sets the footer.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordavex.zhl.common.ScrollLayout;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J4 home (banners, first-level types) and J5 second-level types. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeShowsBannersAndPagedTypesAndOpensTheirScreens() {
		MyRecommend home = AppDriver.home("13100000001");
		assertTrue(ShadowToast.showedToast("您有未读消息，请注意查收"));
		ScrollLayout banner = (ScrollLayout) home.findViewById(R.id.ScrollLayoutTest);
		assertEquals(3, banner.getChildCount());
		assertTrue(banner.getWidth() > 0);
		// The third banner's image must have been decoded into a bitmap 16 pixels wide.
		assertEquals(16, ((BitmapDrawable) ((ImageView) banner.getChildAt(2)).getDrawable()).getBitmap().getWidth());

		ListView list = (ListView) home.findViewById(R.id.recommend_type_list);
		assertEquals(11, list.getCount());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("[增值业务]", AppDriver.texts(second).toString());
		// Passing the second row's view as convertView checks that a recycled view is rebound with
		// the first row's texts.
		assertEquals("[3G套餐, 最高返佣80元]", AppDriver.texts(list.getAdapter().getView(0, second, list)).toString());
		AppDriver.scrollToEnd(list);
		// One scroll loads the remaining rows, raising the count from 11 to 13; the next sets the
		// footer text.
		assertEquals(13, list.getCount());
		AppDriver.scrollToEnd(list);
		assertEquals("已经显示全部数据", ((TextView) home.footerView.findViewById(R.id.textView)).getText().toString());

		home.findViewById(R.id.main_imageview_recommend1).performClick();
		assertTrue(AppDriver.next(home) instanceof CommissionPolicy);
		home.findViewById(R.id.main_imageview_recommend2).performClick();
		assertTrue(AppDriver.next(home) instanceof ActivityDetail);
		home.findViewById(R.id.main_imageview_recommend_head1).performClick();
		PackDetail pack = AppDriver.next(home);
		((GridView) pack.findViewById(R.id.base_bottom)).performItemClick(null, 1, 1);
		pack.findViewById(R.id.test_business).performClick();
		MyRecommend again = AppDriver.next(pack);
		assertEquals(11, ((ListView) again.findViewById(R.id.recommend_type_list)).getCount());

		// The row decides the target screen: row 0 opens BusType and row 1 opens Mvas.
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(BusType.class.getName(), intent.getComponent().getClassName());
		list.performItemClick(null, 1, 0);
		assertEquals(Mvas.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		View icon = home.findViewById(R.id.icon);
		// Four quick touch-downs on the icon open a dialog whose message ends with the channel
		// line.
		for (int i = 0; i < 4; i++) {
			long t = SystemClock.uptimeMillis();
			icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("\n渠道号: 360safe"));

		// The banner's private handler keeps auto-scroll message 2 queued while attached; removing
		// the banner from its parent must drop it.
		Handler scroller = ReflectionHelpers.getField(banner, "handler");
		assertTrue(scroller.hasMessages(2));
		((ViewGroup) banner.getParent()).removeView(banner);
		assertFalse(scroller.hasMessages(2));
	}

	@Test
	public void secondLevelTypesArePagedHighlightedAndOpenGoods() {
		MyRecommend home = AppDriver.home("13100000001");
		ListView list = (ListView) home.findViewById(R.id.recommend_type_list);
		list.performItemClick(null, 0, 0);
		BusType type = AppDriver.next(home);
		assertEquals("3G套餐", ((TextView) type.findViewById(R.id.bus_type)).getText().toString());
		// For the type at row 0 the activity-details link stays hidden.
		assertEquals(View.GONE, type.findViewById(R.id.bus_group_zhl).getVisibility());
		ListView types = (ListView) type.findViewById(R.id.recommend_type_list);
		View first = types.getAdapter().getView(0, null, types);
		assertEquals("[A46 46元套餐, 返佣20元]", AppDriver.texts(first).toString());
		// Only some rows show the recommend mark: row 0 does, row 2 does not.
		assertEquals(View.VISIBLE, first.findViewById(R.id.recommend).getVisibility());
		assertEquals(View.GONE, types.getAdapter().getView(2, null, types).findViewById(R.id.recommend).getVisibility());
		assertEquals(11, types.getCount());
		AppDriver.scrollToEnd(types);
		assertEquals(13, types.getCount());

		// Row 11 is one of the two rows loaded by the scroll; its intent carries the type list,
		// whose first map holds BST_TYPE_ID 112.
		types.performItemClick(null, 11, 0);
		Intent intent = shadowOf(type).getNextStartedActivity();
		assertEquals(MyGoods.class.getName(), intent.getComponent().getClassName());
		assertEquals("112", ((Map) ((ArrayList) intent.getSerializableExtra("busType")).get(0)).get("BST_TYPE_ID"));

		// Row 2 opens a BusType whose link is shown and opens ActivityDetail.
		list.performItemClick(null, 2, 0);
		BusType group = AppDriver.next(home);
		TextView link = (TextView) group.findViewById(R.id.bus_group_zhl);
		assertEquals("活动详情>>", link.getText().toString());
		link.performClick();
		assertTrue(AppDriver.next(group) instanceof ActivityDetail);
	}
}
