/*
 * Click handler that toggles the owning ScrollList's popup through the static togglePopup, the
 * same call the item picker makes.
 */
package com.lordavex.zhl.common;

import android.view.View;

/**
 * 滚动列表单击监听器
 * 
 */
final class ScrollListClickListener implements View.OnClickListener {
	/** 当前滚动列表 */
	final ScrollList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前滚动列表
	 */
	ScrollListClickListener(ScrollList owner) {
		this.owner = owner;
	}
	
	/**
	 * 点击事件
	 * @param view 当前选中组件
	 */
	@Override
	public final void onClick(View view) {
		ScrollList.togglePopup(owner);
	}
}
