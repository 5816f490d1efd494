/*
 * Keeps the owner list's itemChecked array in step with collapses by clearing the flag for the
 * collapsed group. groupPosition must be inside that array, or indexing throws.
 */
package com.lordavex.zhl.common;

import android.widget.ExpandableListView;

/**
 * 分组折叠监听器
 * 
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	/** 当前扩展列表 */
	final MyExtandList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前扩展列表
	 */
	GroupCollapseListener(MyExtandList owner) {
		this.owner = owner;
	}
	
	/**
	 * 分组折叠事件
	 * @param groupPosition 分组位置
	 */
	@Override
	public final void onGroupCollapse(int groupPosition) {
		owner.itemChecked[groupPosition] = false; // 标识状态为关闭
	}
}
