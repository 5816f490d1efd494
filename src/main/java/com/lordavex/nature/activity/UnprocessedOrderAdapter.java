/*
 * Presents ThreeGOrder_NODO's orders as an expandable list. groups is a list of maps with DATE and
 * COUNT, and children holds one ArrayList of order maps per group, each with ORDERNUM, NAME, PHONE
 * and CHILD_STYLE. Both lists are stored by reference, so changes made by the activity show after
 * notifyDataSetChanged. Child rows use four view types picked from CHILD_STYLE, which decide the
 * row's background. Group headers take their expanded look from the activity's listView rather
 * than from the isExpanded argument.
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

final class UnprocessedOrderAdapter extends
		BaseExpandableListAdapter {
	
	final ThreeGOrder_NODO activity;

	private Context context;

	private List children;

	private List groups;

	public UnprocessedOrderAdapter(ThreeGOrder_NODO activity, Context context, List groups,
			List children) {
		this.activity = activity;
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	/**
	 * Children and groups are identified by position only: getChild and getGroup return the
	 * position as an Integer, and the ids equal the position.
	 */
	public final Object getChild(int groupPosition, int childPosition) {
		return Integer.valueOf(childPosition);
	}

	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Maps CHILD_STYLE "0" to "3" onto types 0 to 3; any other value falls back to 2, so "7" gets
	 * the footer style. A missing CHILD_STYLE throws NullPointerException.
	 */
	public final int getChildType(int groupPosition, int childPosition) {
		String style = (String) ((Map) ((ArrayList) this.children
				.get(groupPosition)).get(childPosition)).get("CHILD_STYLE");
		int type;
		if (style.equals("0"))
			type = 0;
		else if (style.equals("1"))
			type = 1;
		else if (style.equals("2"))
			type = 2;
		else if (style.equals("3"))
			type = 3;
		else
			type = 2;
		return type;
	}

	/**
	 * Must stay above the largest value getChildType returns, which is 3.
	 */
	public final int getChildTypeCount() {
		return 4;
	}

	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		UnprocessedChildViewHolder holder;
		View view;
		if (convertView == null) {
			view = View.inflate(this.context,
					R.layout.bba_bonc_ext_child, null);
			// Styling happens only when a row is inflated. Because the list reuses a convertView
			// only for a child of the same type, a recycled row already carries the right
			// background and divider.
			View itemLayout = view.findViewById(R.id.tgo_ca);
			View divider = view.findViewById(R.id.list_div);
			// Background depends on the child's position inside its group
			switch (getChildType(groupPosition, childPosition)) {
			case 0:
				itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				break;
			case 1:
				itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				break;
			case 2:
				itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				// The footer and only-child styles drop the divider line.
				divider.setVisibility(View.GONE);
				break;
			case 3:
				itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_conly);
				divider.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			holder = new UnprocessedChildViewHolder(this);
			holder.orderNumText = ((TextView) view
					.findViewById(R.id.info_1));
			holder.nameText = ((TextView) view
					.findViewById(R.id.info_2));
			holder.phoneText = ((TextView) view
					.findViewById(R.id.info_3));
			view.setTag(holder);
		} else {
			holder = (UnprocessedChildViewHolder) convertView.getTag();
			view = convertView;
		}
		// If a group's child list is null the texts are not set, so a reused row keeps its earlier
		// content.
		if (this.children.get(groupPosition) != null) {
			Map item = (HashMap) ((ArrayList) this.children
					.get(groupPosition)).get(childPosition);
			// String.valueOf turns a missing ORDERNUM into "null". "123" shows as "123", two
			// spaces, then the fixed status label.
			StringBuilder orderNumBuilder = new StringBuilder(String
					.valueOf((String) item.get("ORDERNUM"))).append("  ");
			holder.orderNumText.setText(orderNumBuilder.append("未办理").toString());
			holder.nameText.setText((CharSequence) item.get("NAME"));
			holder.phoneText.setText((CharSequence) item.get("PHONE"));
		}
		return view;
	}

	public final int getChildrenCount(int groupPosition) {
		// Any failure, such as a null child list, an out-of-range group or a non-ArrayList entry,
		// counts as zero children.
		try {
			return ((ArrayList) this.children.get(groupPosition)).size();
		} catch (Exception e) {
		}
		return 0;
	}

	public final Object getGroup(int groupPosition) {
		return Integer.valueOf(groupPosition);
	}

	public final int getGroupCount() {
		return this.groups.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view;
		UnprocessedGroupViewHolder holder;
		if (convertView == null) {
			view = View.inflate(this.context,
					R.layout.bba_bonc_ext_father, null);
			holder = new UnprocessedGroupViewHolder(this);
			holder.container = ((RelativeLayout) view
					.findViewById(R.id.list_father));
			holder.dateText = ((TextView) view
					.findViewById(R.id.order_date));
			holder.countText = ((TextView) view
					.findViewById(R.id.order_count));
			holder.changeIcon = ((ImageView) view
					.findViewById(R.id.change_icon));
			view.setTag(holder);
		} else {
			holder = (UnprocessedGroupViewHolder) convertView.getTag();
			view = convertView;
		}
		// A null group entry leaves the header's views untouched.
		if (this.groups.get(groupPosition) != null) {
			Map group = (HashMap) this.groups
					.get(groupPosition);
			holder.dateText.setText((CharSequence) group.get("DATE"));
			holder.countText.setText((CharSequence) group.get("COUNT"));
			// The expanded look comes from listView.getItemState. Both branches set the background
			// and icon so that a reused header shows its own state.
			if (this.activity.listView.getItemState(groupPosition)) {
				holder.container.setBackgroundResource(R.drawable.bba_bonc_list_fo);
				holder.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_cut);
			} else {
				holder.container.setBackgroundResource(R.drawable.bba_bonc_list_fn);
				holder.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_icon);
			}
		}
		return view;
	}

	public final boolean hasStableIds() {
		return true;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
