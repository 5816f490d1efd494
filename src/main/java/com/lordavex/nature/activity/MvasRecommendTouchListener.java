/*
 * Hides the soft keyboard whenever the attached view is touched, using the scroll view's window
 * token.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class MvasRecommendTouchListener implements View.OnTouchListener {
	final MvasRecommend activity;

	MvasRecommendTouchListener(final MvasRecommend activity) {
		this.activity = activity;
	}

	public final boolean onTouch(final View v, final MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.activity.scrollView.getWindowToken(),
				0);

		// Returning false leaves the touch unconsumed, so the view still handles it as usual.
		return false;
	}
}
