/*
 * On any touch, hides the soft keyboard through the input method manager, using the window token
 * of the scroll view.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShareFriendTouchListener implements View.OnTouchListener {
    final ShareFriend owner;
    
    ShareFriendTouchListener(ShareFriend owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	InputMethodManager imm = (InputMethodManager)owner
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(owner.scrollView
				.getWindowToken(), 0);
		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
    }
}
