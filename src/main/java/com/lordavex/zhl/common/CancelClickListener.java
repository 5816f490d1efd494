/*
 * Negative-button handler for the update prompt. It only forwards the skip to the checker's
 * UpdateCallback when one was given, so a null callback makes it a no-op.
 */
package com.lordavex.zhl.common;

import android.content.DialogInterface;

/**
 * 取消单击监听器
 * 
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	/** 当前更新检测器 */
	final UpdateChecker owner;
	
	/**
	 * 构造函数
	 * @param owner 当前更新检测器
	 */
	CancelClickListener(UpdateChecker owner) {
		this.owner = owner;
	}
	
	/**
	 * 点击事件
	 * @param dialog 当前点击的对话框
	 * @param which 点击的按钮
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (owner.callback != null) {
			owner.callback.onUpdateSkipped();
		}
	}
}
