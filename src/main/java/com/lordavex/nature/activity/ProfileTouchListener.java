/*
 * Hides the MyInfo keyboard on every touch and returns false, so the event still goes on to normal
 * handling.
 */
package com.lordavex.nature.activity;

import android.view.MotionEvent;
import android.view.View;

final class ProfileTouchListener implements View.OnTouchListener {
	final MyInfo info;

	ProfileTouchListener(MyInfo info) {
		this.info = info;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		MyInfo.dismissKeyboard(info, info.scrollView);
		return false;
	}
}
