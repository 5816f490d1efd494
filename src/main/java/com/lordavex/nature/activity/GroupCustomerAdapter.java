/*
 * Binds each map in the owner's customers list to a row inflated from bba_bonc_mid_item, and
 * reuses inflated rows through a tagged ViewHolder. The count is read live from the shared
 * customers list, which QueryGroupResultTask extends page by page, so notifyDataSetChanged is
 * enough to show appended rows. Row backgrounds are chosen by position, so the first, middle, last
 * and only rows each get their own drawable.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

final class GroupCustomerAdapter extends BaseAdapter {

	/**
	 * Holds the view lookups for one inflated row, so findViewById runs only when a row is first
	 * created. This adapter never sets title4 or title5.
	 */
	private static class ViewHolder {

		public TextView info1;

		public TextView info2;

		public TextView info3;

		public TextView info4;

		public TextView info5;

		public TextView title1;

		public TextView title2;

		public TextView title3;

		public TextView title4;

		public TextView title5;

		public LinearLayout linear;

		public ImageView listDiv;

		private ViewHolder() {
			super();
		}

	}

	/**
	 * The owner's customers list is the data source, and its size drives getCount.
	 */
	final GroupCustomer owner;

	private Context context;

	public GroupCustomerAdapter(GroupCustomer customer, Context context) {
		super();
		this.owner = customer;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return owner.customers.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so callers get no item or id
	 * from the adapter. getView reads the owner's list directly.
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A null convertView means no recycled row is available. The code inflates one, looks up
		// its views once and tags the holder onto it; recycled rows take the holder back from the
		// tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.bba_bonc_mid_item, null);
			vh = new ViewHolder();
			vh.info1 = (TextView) convertView.findViewById(R.id.info_1);
			vh.info2 = (TextView) convertView.findViewById(R.id.info_2);
			vh.info3 = (TextView) convertView.findViewById(R.id.info_3);
			vh.info4 = (TextView) convertView.findViewById(R.id.info_4);
			vh.info5 = (TextView) convertView.findViewById(R.id.info_5);
			vh.title1 = (TextView) convertView.findViewById(R.id.title_1);
			vh.title2 = (TextView) convertView.findViewById(R.id.title_2);
			vh.title3 = (TextView) convertView.findViewById(R.id.title_3);
			vh.title4 = (TextView) convertView.findViewById(R.id.title_4);
			vh.title5 = (TextView) convertView.findViewById(R.id.title_5);
			vh.linear = (LinearLayout) convertView.findViewById(R.id.linear);
			vh.listDiv = (ImageView) convertView.findViewById(R.id.list_div);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.title1.setText("联系人姓名：");
		vh.title2.setText("联系人电话：");
		vh.title3.setText("推荐人数：");

		// 设置Item背景
		if (owner.customers.size() == 1) {
			vh.linear.setBackgroundResource(R.drawable.bba_bonc_list_conly);
			vh.listDiv.setVisibility(View.GONE);
		} else if (owner.customers.size() > 1) {
			if (position == 0) {
				vh.linear.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				vh.listDiv.setVisibility(View.VISIBLE);
			} else if (position == owner.customers.size() - 1) {
				vh.linear.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				vh.listDiv.setVisibility(View.GONE);
			} else {
				vh.linear.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				vh.listDiv.setVisibility(View.VISIBLE);
			}
		}
		// Each row map must hold non-null MID_USERNAME, MID_TELNO, CURS, BANLI_STATUS and
		// INSERT_TIME values, or toString() throws. CURS gets the 人 suffix, so 3 becomes "3人".
		vh.info1.setText(((Map) owner.customers.get(position)).get("MID_USERNAME")
				.toString());
		vh.info2.setText(((Map) owner.customers.get(position)).get("MID_TELNO")
				.toString());
		vh.info3.setText(((Map) owner.customers.get(position)).get("CURS").toString() + "人");
		vh.info4.setText(((Map) owner.customers.get(position)).get("BANLI_STATUS")
				.toString());
		vh.info5.setText(((Map) owner.customers.get(position)).get("INSERT_TIME")
				.toString());
		return convertView;
	}
}
