/*
 * Same paging driver as the ScrollLayout one, bound to ScrollLayout1. Code 1 resets the timer and
 * code 2 steps one screen, turning around at the first and last child.
 */
package com.lordavex.zhl.common;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动处理器
 * 
 */
final class ScrollHandler1 extends Handler {
	/** 当前滚动组件 */
	final ScrollLayout1 owner;
	
	/**
	 * 构造函数
	 * @param owner 当前滚动组件
	 */
	ScrollHandler1(ScrollLayout1 owner) {
		this.owner = owner;
	}
	
	/**
	 * 处理信息
	 * @param msg 信息内容
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Clearing queued code-2 steps before re-posting keeps at most one timer alive per
			// restart.
			owner.handler.removeMessages(2);
			if (owner.autoScroll) { // 自动滚动
				// No step is queued while autoScroll is off; otherwise the step waits
				// autoScrollDelay.
				sendMessageDelayed(owner.handler.obtainMessage(2), owner.autoScrollDelay);
			}
			break;
		case 2:
			int current = owner.getCurrentScreen();
			if (owner.snapDirection == 1) { // 方向为1时向前一屏滚动
				// At screen 0 while moving backward, the direction becomes 2 and a follow-up step
				// is queued after 1 ms. At the last child the mirror case sets it back to 1.
				if (current == 0) { // 开始
					owner.snapDirection = 2;
					sendMessageDelayed(owner.handler.obtainMessage(2), 1);
				}
				owner.snapToScreen(current - 1);
			} else {
				if (current == owner.getChildCount() - 1) { // 结束
					owner.snapDirection = 1;
					sendMessageDelayed(owner.handler.obtainMessage(2), 1);
				}
				owner.snapToScreen(current + 1);
			}
			break;
		default:
			break;
		}
	}
}
