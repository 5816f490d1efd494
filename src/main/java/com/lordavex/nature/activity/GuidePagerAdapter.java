package com.lordavex.nature.activity;

import android.view.View;
import android.view.ViewGroup;

final class GuidePagerAdapter extends android.support.v4.view.i {
	final MyGuide guide;

	private GuidePagerAdapter(MyGuide guide) {
		this.guide = guide;
	}

	GuidePagerAdapter(MyGuide guide, byte paramByte) {
		this(guide);
	}

	public final int a() {
		return this.guide.pageViews.size();
	}

	public final Object a(ViewGroup paramViewGroup, int paramInt) {
		paramViewGroup.addView((View) this.guide.pageViews.get(paramInt));
		return guide.pageViews.get(paramInt);
	}

	public final boolean a(View paramView, Object paramObject) {
		if (paramView == paramObject) {
			return true;
		}
		return false;
	}

	public final void b(ViewGroup paramViewGroup, int paramInt) {
		paramViewGroup.removeView((View) guide.pageViews.get(paramInt));
	}
}
