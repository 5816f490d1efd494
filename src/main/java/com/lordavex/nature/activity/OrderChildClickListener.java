/*
 * Opens RecommendO_Detail for a tapped order child, copying six entries of that child's map in
 * owner.childData into a Bundle under the same keys.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Map;

final class OrderChildClickListener implements ExpandableListView.OnChildClickListener {
	final MyOrder owner;

	OrderChildClickListener(MyOrder order) {
		super();
		owner = order;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// 当前子项被点击至数据详情
		Bundle bundle = new Bundle();

		// Each lookup re-reads owner.childData at the clicked group and child. A null or
		// non-ArrayList group entry throws here, and an absent key is stored as null.
		bundle.putString("businessName", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("businessName"));
		// 添加时间
		bundle.putString("askTime", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("askTime"));
		// 状态
		bundle.putString("status", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("status"));
		// 姓名
		bundle.putString("userName", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("userName"));
		// 号码
		bundle.putString("userPhone", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("userPhone"));
		// 关系需求
		bundle.putString("relation", ((ArrayList<Map<String, String>>) owner.childData
				.get(groupPosition)).get(childPosition).get("relation"));

		owner.openActivity(RecommendO_Detail.class, bundle);
		// Returning true tells the ExpandableListView the click was handled.
		return true;

	}

}
