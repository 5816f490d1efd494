/*
 * Handles a pick in the ScrollList popup. It records the position, copies the matching items entry
 * into the edit text, then toggles the popup.
 */
package com.lordavex.zhl.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * 滚动项目单击监听器
 * 
 */
final class ScrollItemClickListener implements AdapterView.OnItemClickListener {
	/** 当前滚动列表 */
	final ScrollList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前滚动列表
	 */
	ScrollItemClickListener(ScrollList owner) {
		this.owner = owner;
	}
	
	/**
	 * 单击事件
	 * @param parent 当前选中组件的父组件
	 * @param view 当前选中的组件
	 * @param position 当前选中组件在父组件中的位置
	 * @param id 当前选中组件的行号
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedPosition = position; // 赋值当前选中位置
		// position indexes owner.items directly, so the adapter's rows must line up one-to-one
		// with that array.
		owner.setEditText(owner.items[position]); // 设置编辑框内容
		ScrollList.togglePopup(owner);
	}
}
