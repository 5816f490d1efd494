/*
 * Hides the soft keyboard, using the scroll view's window token, whenever the view this listener
 * is attached to is touched.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardOnTouch implements android.view.View.OnTouchListener {
	final GoodsThreeG activity;

	HideKeyboardOnTouch(final GoodsThreeG activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		InputMethodManager inputmethodmanager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmethodmanager.hideSoftInputFromWindow(activity.scrollView.getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the view's own handling still runs.
		return false;
	}
}
