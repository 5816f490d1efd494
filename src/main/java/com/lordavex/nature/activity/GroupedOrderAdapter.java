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

final class GroupedOrderAdapter extends BaseExpandableListAdapter {
	final ThreeGOrder_YESSEND owner;
	private Context context;
	private List groups;
	private List childGroups;

	public GroupedOrderAdapter(ThreeGOrder_YESSEND paramThreeGOrder_YESSEND, Context paramContext, List paramList1, List paramList2) {
		owner = paramThreeGOrder_YESSEND;
		context = paramContext;
		groups = paramList1;
		childGroups = paramList2;
	}

	@Override
	public final Object getChild(int paramInt1, int paramInt2) {
		return Integer.valueOf(paramInt2);
	}

	@Override
	public final long getChildId(int paramInt1, int paramInt2) {
		return paramInt2;
	}

	@Override
	public final int getChildType(int paramInt1, int paramInt2) {
		String str = (String) ((Map)((ArrayList) childGroups.get(paramInt1)).get(paramInt2)).get("CHILD_STYLE");
		if(str.equals("0")){
			return 0;
		}
		else if(str.equals("1")){
			return 1;
		}
		else if(str.equals("2")){
			return 2;
		}
		else if(str.equals("3")){
			return 3;
		}
		else{
			return 2;
		}
	}

	@Override
	public final int getChildTypeCount() {
		return 4;
	}

	@Override
	public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
		ChildViewHolder2 localChildViewHolder2;
		if (paramView == null) {
			paramView = View.inflate(context, R.layout.bba_bonc_ext_child, null);
			View localView1 = paramView.findViewById(R.id.tgo_ca);
			View localView2 = paramView.findViewById(R.id.list_div);
			switch (getChildType(paramInt1, paramInt2)) {
			case 0:
				localView1.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				break;
			case 1:
				localView1.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				break;
			case 2:
				localView1.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				localView2.setVisibility(8);
				break;
			case 3:
				localView1.setBackgroundResource(R.drawable.bba_bonc_list_conly);
				localView2.setVisibility(8);
				break;
			}
			localChildViewHolder2 = new ChildViewHolder2(this);
			localChildViewHolder2.orderNumText = ((TextView) paramView.findViewById(R.id.info_1));
			localChildViewHolder2.nameText = ((TextView) paramView.findViewById(R.id.info_2));
			localChildViewHolder2.phoneText = ((TextView) paramView.findViewById(R.id.info_3));
			paramView.setTag(localChildViewHolder2);
		} else {
			localChildViewHolder2 = (ChildViewHolder2) paramView.getTag();
		}
		if (childGroups.get(paramInt1) != null) {
			Map localMap = (HashMap) ((ArrayList) childGroups
					.get(paramInt1)).get(paramInt2);
			localChildViewHolder2.orderNumText.setText(new StringBuilder(
					String.valueOf((String) localMap.get("ORDERNUM")))
					.append("  ").append("已发送").toString());
			localChildViewHolder2.nameText.setText((CharSequence) localMap
					.get("NAME"));
			localChildViewHolder2.phoneText.setText((CharSequence) localMap
					.get("PHONE"));
		}
		return paramView;
	}

	@Override
	public final int getChildrenCount(int paramInt) {
		try {
			int i = ((ArrayList) childGroups.get(paramInt)).size();
			return i;
		} catch (Exception localException) {
		}
		return 0;
	}

	@Override
	public final Object getGroup(int paramInt) {
		return Integer.valueOf(paramInt);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getGroupView(int paramInt, boolean paramBoolean,
			View paramView, ViewGroup paramViewGroup) {
		GroupViewHolder2 localGroupViewHolder2;
		if (paramView == null) {
			paramView = View.inflate(context, R.layout.bba_bonc_ext_father,
					null);
			localGroupViewHolder2 = new GroupViewHolder2(this);
			localGroupViewHolder2.container = ((RelativeLayout) paramView
					.findViewById(R.id.list_father));
			localGroupViewHolder2.dateText = ((TextView) paramView
					.findViewById(R.id.order_date));
			localGroupViewHolder2.countText = ((TextView) paramView
					.findViewById(R.id.order_count));
			localGroupViewHolder2.changeIcon = ((ImageView) paramView
					.findViewById(R.id.change_icon));
			paramView.setTag(localGroupViewHolder2);
		} else {
			localGroupViewHolder2 = (GroupViewHolder2) paramView.getTag();
		}

		if (groups.get(paramInt) != null) {
			HashMap localHashMap = (HashMap) groups.get(paramInt);// 得到组(天)数据
			localGroupViewHolder2.dateText.setText((CharSequence) localHashMap
					.get("DATE"));
			localGroupViewHolder2.countText.setText((CharSequence) localHashMap
					.get("COUNT"));
			if (owner.listView.getItemState(paramInt)) {
				localGroupViewHolder2.container
						.setBackgroundResource(R.drawable.bba_bonc_list_fo);
				localGroupViewHolder2.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_cut);
			} else {
				localGroupViewHolder2.container
						.setBackgroundResource(R.drawable.bba_bonc_list_fn);
				localGroupViewHolder2.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_icon);
			}
		}
		return paramView;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}
}
