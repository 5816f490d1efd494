package com.lordavex.nature.activity;

final class GuidePageChangeListener implements android.support.v4.view.ab {
	final MyGuide guide;

	GuidePageChangeListener(MyGuide guide) {
		this.guide = guide;
	}

	public final void a(int paramInt) {
		this.guide.currentPage = paramInt;
	}
}
