/*
 * Mirror of the collapse listener: it marks the expanded group in itemChecked, then reports that
 * group to onPageChanged. The flag is therefore already set when the page change runs.
 */
package com.lordavex.zhl.common;

import android.widget.ExpandableListView;

/**
 * 分组展开监听器
 * 
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	/** 当前扩展列表 */
	final MyExtandList owner;
	
	/**
	 * 构造函数
	 * @param owner 当前扩展列表
	 */
	GroupExpandListener(MyExtandList owner) {
		this.owner = owner;
	}
	
	/**
	 * 分组展开事件
	 * @param groupPosition 分组位置
	 */
	@Override
	public final void onGroupExpand(int groupPosition) {
		owner.itemChecked[groupPosition] = true;  // 标识状态为展开
		owner.onPageChanged(groupPosition);
	}
}
