/*
 * Feeds MyGuide's prebuilt pageViews list to a ViewPager. Each page object is the view itself,
 * added to the container when instantiated and removed when destroyed.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.view.ViewGroup;

final class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	final MyGuide guide;

	GuidePagerAdapter(MyGuide guide) {
		this.guide = guide;
	}

	public final int getCount() {
		return this.guide.pageViews.size();
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) this.guide.pageViews.get(position));
		return guide.pageViews.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the same view it added.
		if (view == object) {
			return true;
		}
		return false;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) guide.pageViews.get(position));
	}
}
