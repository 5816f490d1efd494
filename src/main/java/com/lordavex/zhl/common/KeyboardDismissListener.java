package com.lordavex.zhl.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A touch listener that hides the soft keyboard whenever the view it is attached to is touched.
 * The touch event itself is not consumed.
 */
final class KeyboardDismissListener implements View.OnTouchListener {

	KeyboardDismissListener(FriendsEditor editor) {
		this.host = editor;
	}

	final FriendsEditor host;

	/**
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		InputMethodManager imm = 
			(InputMethodManager)host.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The scroll view's window token is used, so that window's keyboard is hidden whichever
		// view carries this listener.
		imm.hideSoftInputFromWindow(host.scrollView.getWindowToken(), 0);
		return false;
	}
}
