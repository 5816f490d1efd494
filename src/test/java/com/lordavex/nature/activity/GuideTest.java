/*
 * Pages through the guides with synthetic drags: the ScrollLayout1 guide shown on a first launch,
 * the ViewPager guide in MyGuide, and the help guide reached from More. Paging up to the last page
 * must start nothing. Dragging past it must start LoginActivity and finish the guide. The help
 * guide left with back only closes.
 */
package com.lordavex.nature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.lordavex.zhl.common.ScrollLayout1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the guide pictures, paged by hand, and where the guide leads. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	@Before
	public void setUp() {
		AppDriver.server();
	}

	/** A slow drag over three quarters of the page to the left; then the page settles as the frames drawn meanwhile would let it. */
	private static void turn(View view) {
		int w = view.getWidth();
		long t = SystemClock.uptimeMillis();
		// The drag starts at the right edge and ends at a quarter of the width, a leftward move of
		// three quarters spread over two seconds of event time.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 1, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, w / 2, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, w / 4, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, w / 4, 10, 0));
		// Advancing the clock 2 s before computeScroll lets the settling scroll finish before the
		// next turn reads the page.
		AppDriver.wait(2000);
		view.computeScroll();
	}

	@Test
	public void firstRunGuidePagesToItsEndAndOpensLogin() {
		Activity guide = AppDriver.next(AppDriver.launch());
		ScrollLayout1 pages = (ScrollLayout1) guide.findViewById(R.id.ScrollLayoutTest);
		for (int i = 0; i < 4; i++) {
			turn(pages);
		}
		// Four turns take ScrollLayout1 from screen 0 to 4, its last, so the fifth turn goes past
		// it.
		assertEquals(4, pages.getCurrentScreen());
		assertNull(shadowOf(guide).peekNextStartedActivity());

		turn(pages);
		assertTrue(AppDriver.next(guide) instanceof LoginActivity);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void helpGuideLeftWithBackJustCloses() {
		MyRecommend home = AppDriver.home("13100000001");
		((GridView) home.findViewById(R.id.base_bottom)).performItemClick(null, 2, 0);
		OtherMore more = AppDriver.next(home);
		((ListView) more.findViewById(R.id.listview)).performItemClick(null, 1, 0);
		Activity guide = AppDriver.next(more);

		// Back on the help guide only finishes it, with none of the login start that the first-run
		// guide leads to.
		guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.settle();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(guide).peekNextStartedActivity());
	}

	@Test
	public void pagerGuidePagesAndPastTheLastOpensLogin() {
		Intent intent = new Intent().setClassName("com.lordavex.nature.activity", MyGuide.class.getName());
		MyGuide guide = AppDriver.open(intent.putExtra("isNext", true));
		ViewPager pager = (ViewPager) guide.findViewById(R.id.ViewPager1);
		for (int i = 0; i < 5; i++) {
			turn(pager);
		}
		// Five turns reach item 5, and the sixth turn leaves the guide.
		assertEquals(5, pager.getCurrentItem());
		assertNull(shadowOf(guide).peekNextStartedActivity());

		turn(pager);
		assertTrue(AppDriver.next(guide) instanceof LoginActivity);
		assertTrue(guide.isFinishing());
	}
}
