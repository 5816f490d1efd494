/*
 * Records the index of each page the ViewPager selects in MyGuide.currentPage.
 */
package com.lordavex.nature.activity;

final class GuidePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final MyGuide guide;

	GuidePageChangeListener(MyGuide guide) {
		this.guide = guide;
	}

	public final void onPageSelected(int position) {
		this.guide.currentPage = position;
	}
}
