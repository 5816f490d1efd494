/*
 * Supplies MyOrder's expandable list. groupData holds one map per group with DATE and COUNT, and
 * childData holds per group an ArrayList of child maps or null. Both lists are kept by reference,
 * so MyOrder can append to them and call notifyDataSetChanged instead of building a new adapter.
 * Child rows take one of four types from CHILD_STYLE, styled once on inflation and rebound through
 * OrderChildHolder tags. Group rows use OrderGroupHolder, and their look follows owner.listView's
 * item state, so that state must index the same groups.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderExpandableAdapter extends BaseExpandableListAdapter {
	private Context context; // 定义一个Activity，从外部传入

	private List groupData; // 组列表数据
	private List childData; // 子列表数据
	final MyOrder owner;

	public OrderExpandableAdapter(MyOrder order, Context con, List group, List child) {
		super();
		owner = order;
		// 实现从外部读入数据
		context = con;
		groupData = group;
		childData = child;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the boxed child position rather than the child map; getChildId uses the same
		// position.
		return childPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildType(int groupPosition, int childPosition) {
		// CHILD_STYLE "0"–"3" map to types 0–3. For example, "3" picks the conly background with
		// the divider hidden. Any other value falls back to 2, and a missing key throws
		// NullPointerException on equals.
		String childStyle = ((ArrayList<Map<String, String>>) childData
				.get(groupPosition)).get(childPosition).get("CHILD_STYLE");

		if (childStyle.equals("0")) {
			return 0;
		} else if (childStyle.equals("1")) {
			return 1;
		} else if (childStyle.equals("2")) {
			return 2;
		} else if (childStyle.equals("3")) {
			return 3;
		}

		return 2;
	}

	@Override
	public final int getChildTypeCount() {
		// Must match the four values getChildType returns so recycled views are reused only within
		// one type.
		return 4;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		OrderChildHolder ordHolder;

		if (convertView == null) {
			// Background and divider are set only here; this holds on reuse because recycling
			// stays within the same child type.
			convertView = View.inflate(context, R.layout.bba_bonc_ext_reco_child, null);
			View containerView = convertView.findViewById(R.id.tgo_ca);
			View divView = convertView.findViewById(R.id.list_div);
			switch (getChildType(groupPosition, childPosition)) {
			case 0:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				break;
			case 1:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				break;
			case 2:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				divView.setVisibility(View.GONE);
				break;
			case 3:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_conly);
				divView.setVisibility(View.GONE);
				break;
			}

			ordHolder = new OrderChildHolder(this);
			ordHolder.nameView = (TextView) convertView.findViewById(R.id.info_1); // 姓名
			ordHolder.phoneView = (TextView) convertView.findViewById(R.id.info_2); // 联系方式
			ordHolder.businessView = (TextView) convertView.findViewById(R.id.info_3); // 业务

			convertView.setTag(ordHolder);
		} else {
			ordHolder = (OrderChildHolder) convertView.getTag();
		}

		// A null child list leaves the row's texts as they were.
		if (childData.get(groupPosition) != null) {
			Map<String, String> itemData = (HashMap<String, String>) ((ArrayList<Map<String, String>>) childData
					.get(groupPosition)).get(childPosition);

			ordHolder.nameView.setText(itemData.get("userName"));
			ordHolder.phoneView.setText(itemData.get("userPhone"));
			ordHolder.businessView.setText(itemData.get("businessName"));
		}

		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		int childSize = 0;
		try {
			// A null entry, an out-of-range index or a non-ArrayList value is caught and counted
			// as zero children.
			childSize = ((ArrayList) childData.get(groupPosition)).size();
		} catch (Exception e) {
			childSize = 0;
		}
		return childSize;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final int getGroupCount() {
		// childData is indexed by the same group positions, so it must be at least this long.
		return groupData.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		OrderGroupHolder ordHolder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.bba_bonc_ext_father, null);
			ordHolder = new OrderGroupHolder(this);
			ordHolder.container = (RelativeLayout) convertView.findViewById(R.id.list_father);
			// 父类下的年月日
			ordHolder.dateView = (TextView) convertView.findViewById(R.id.order_date);
			// 父类下的个数
			ordHolder.countView = (TextView) convertView.findViewById(R.id.order_count);
			ordHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.change_icon);

			convertView.setTag(ordHolder);

		} else {
			ordHolder = (OrderGroupHolder) convertView.getTag();
		}

		if (groupData.get(groupPosition) != null) {
			Map<String, String> itemData = (HashMap<String, String>) groupData.get(groupPosition);

			ordHolder.dateView.setText(itemData.get("DATE"));
			ordHolder.countView.setText(itemData.get("COUNT"));

			// Uses owner.listView's stored state rather than the isExpanded argument to pick the
			// background and arrow.
			if (owner.listView.getItemState(groupPosition)) {
				ordHolder.container.setBackgroundResource(R.drawable.bba_bonc_list_fo);
				ordHolder.arrowIcon.setBackgroundResource(R.drawable.bba_bonc_change_cut);
			} else {
				ordHolder.container.setBackgroundResource(R.drawable.bba_bonc_list_fn);
				ordHolder.arrowIcon.setBackgroundResource(R.drawable.bba_bonc_change_icon);
			}
		}

		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
