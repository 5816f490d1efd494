/*
 * Expandable list adapter for sent orders. Each group is a map holding DATE and COUNT. That
 * group's children sit at the same index in childGroups, as maps holding ORDERNUM, NAME, PHONE and
 * CHILD_STYLE. CHILD_STYLE picks one of four row backgrounds, and the owner's list view reports
 * each group's state so the header can switch its background and icon. Group and child views are
 * recycled through SentGroupViewHolder and SentChildViewHolder tags.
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

final class GroupedOrderAdapter extends BaseExpandableListAdapter {
	final ThreeGOrder_YESSEND owner;
	private Context context;
	private List groups;
	private List childGroups;

	public GroupedOrderAdapter(ThreeGOrder_YESSEND activity, Context context, List groups, List childGroups) {
		owner = activity;
		this.context = context;
		this.groups = groups;
		this.childGroups = childGroups;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the position itself rather than the child's data map.
		return Integer.valueOf(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildType(int groupPosition, int childPosition) {
		// Maps CHILD_STYLE "0" through "3" onto view types 0 through 3. Any other string falls
		// back to type 2, the footer style.
		String childStyle = (String) ((Map)((ArrayList) childGroups.get(groupPosition)).get(childPosition)).get("CHILD_STYLE");
		if(childStyle.equals("0")){
			return 0;
		}
		else if(childStyle.equals("1")){
			return 1;
		}
		else if(childStyle.equals("2")){
			return 2;
		}
		else if(childStyle.equals("3")){
			return 3;
		}
		else{
			return 2;
		}
	}

	@Override
	public final int getChildTypeCount() {
		// Must equal the number of distinct values getChildType returns, so that the list keeps
		// rows of each style apart when recycling.
		return 4;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		SentChildViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.bba_bonc_ext_child, null);
			View containerView = convertView.findViewById(R.id.tgo_ca);
			View divView = convertView.findViewById(R.id.list_div);
			// Background and divider are set only when a row is inflated. A recycled row keeps
			// them, and the list hands back rows of the same child type.
			switch (getChildType(groupPosition, childPosition)) {
			case 0:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				break;
			case 1:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				break;
			case 2:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				// Footer rows and only-child rows hide the divider under them.
				divView.setVisibility(View.GONE);
				break;
			case 3:
				containerView.setBackgroundResource(R.drawable.bba_bonc_list_conly);
				divView.setVisibility(View.GONE);
				break;
			}
			holder = new SentChildViewHolder(this);
			holder.orderNumText = ((TextView) convertView.findViewById(R.id.info_1));
			holder.nameText = ((TextView) convertView.findViewById(R.id.info_2));
			holder.phoneText = ((TextView) convertView.findViewById(R.id.info_3));
			convertView.setTag(holder);
		} else {
			holder = (SentChildViewHolder) convertView.getTag();
		}
		if (childGroups.get(groupPosition) != null) {
			Map item = (HashMap) ((ArrayList) childGroups
					.get(groupPosition)).get(childPosition);
			// Shows the order number, then two spaces, then a fixed label that marks the order as
			// sent.
			holder.orderNumText.setText(new StringBuilder(
					String.valueOf((String) item.get("ORDERNUM")))
					.append("  ").append("已发送").toString());
			holder.nameText.setText((CharSequence) item
					.get("NAME"));
			holder.phoneText.setText((CharSequence) item
					.get("PHONE"));
		}
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		try {
			// A null or out-of-range child list is caught here and reported as zero children.
			return ((ArrayList) childGroups.get(groupPosition)).size();
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		// Returns the position itself rather than the group's data map.
		return Integer.valueOf(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SentGroupViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.bba_bonc_ext_father,
					null);
			holder = new SentGroupViewHolder(this);
			holder.container = ((RelativeLayout) convertView
					.findViewById(R.id.list_father));
			holder.dateText = ((TextView) convertView
					.findViewById(R.id.order_date));
			holder.countText = ((TextView) convertView
					.findViewById(R.id.order_count));
			holder.changeIcon = ((ImageView) convertView
					.findViewById(R.id.change_icon));
			convertView.setTag(holder);
		} else {
			holder = (SentGroupViewHolder) convertView.getTag();
		}

		if (groups.get(groupPosition) != null) {
			HashMap group = (HashMap) groups.get(groupPosition);// 得到组(天)数据
			holder.dateText.setText((CharSequence) group
					.get("DATE"));
			holder.countText.setText((CharSequence) group
					.get("COUNT"));
			// The owner's list view decides the header look. True selects one background and the
			// cut icon; false selects the normal background and icon.
			if (owner.listView.getItemState(groupPosition)) {
				holder.container
						.setBackgroundResource(R.drawable.bba_bonc_list_fo);
				holder.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_cut);
			} else {
				holder.container
						.setBackgroundResource(R.drawable.bba_bonc_list_fn);
				holder.changeIcon
						.setBackgroundResource(R.drawable.bba_bonc_change_icon);
			}
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// Group and child ids are their positions, as getGroupId and getChildId return.
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
