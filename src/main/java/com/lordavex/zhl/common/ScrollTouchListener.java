/*
 * Closes the ScrollList popup when a touch lands outside it. Returning true consumes that outside
 * touch; every other touch returns false so normal handling continues.
 */
package com.lordavex.zhl.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滚动触摸监听器
 * 
 */
final class ScrollTouchListener implements View.OnTouchListener {
	/** 当前滚动列表 */
	final ScrollList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前滚动列表
	 */
	ScrollTouchListener(ScrollList owner) {
		this.owner = owner;
	}
	
	/**
	 * 触摸事件
	 * @param view 当前触摸组件
	 * @param event 触摸事件
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		/*如果焦点在外部，则关闭列表框*/
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
