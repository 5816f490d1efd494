package com.lordavex.nature.activity;

import android.view.View;
import android.view.ViewGroup;

final class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	final MyGuide guide;

	GuidePagerAdapter(MyGuide guide) {
		this.guide = guide;
	}

	GuidePagerAdapter(MyGuide guide, byte paramByte) {
		this(guide);
	}

	public final int getCount() {
		return this.guide.pageViews.size();
	}

	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		paramViewGroup.addView((View) this.guide.pageViews.get(paramInt));
		return guide.pageViews.get(paramInt);
	}

	public final boolean isViewFromObject(View paramView, Object paramObject) {
		if (paramView == paramObject) {
			return true;
		}
		return false;
	}

	public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
		paramViewGroup.removeView((View) guide.pageViews.get(paramInt));
	}
}
