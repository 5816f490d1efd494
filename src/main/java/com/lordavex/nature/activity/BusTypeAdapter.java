/*
 * Binds each map in activity.busTypeList to one row with a title, an optional sub-line, a left
 * badge icon and a check icon. getCount follows busTypeList, and getView reads the row's map by
 * position together with the matching Boolean in activity.checkedList, so the two lists must line
 * up index by index. Row views are reused through an ItemViewHolder kept in each row's tag.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

public final class BusTypeAdapter extends BaseAdapter {

	/**
	 * Owning screen; its lists are read on every call, so changes appear after
	 * notifyDataSetChanged.
	 */
	final BusType activity;
	
	private Context context;
	
	public BusTypeAdapter(BusType activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return activity.busTypeList.size();
	}

	/**
	 * Returns no item (and getItemId returns 0); rows are read by position straight from
	 * activity.busTypeList instead.
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		View view;
		if (convertView == null) {
			view = View.inflate(this.context,
					R.layout.bba_bonc_second_type_item, null);
			holder = new ItemViewHolder(this);
			holder.titleText = ((TextView) view
					.findViewById(R.id.contactor_name));
			holder.subText = ((TextView) view
					.findViewById(R.id.contactor_telephone));
			holder.leftIcon = ((ImageView) view
					.findViewById(R.id.recommend));
			holder.rightIcon = ((ImageView) view
					.findViewById(R.id.check_iv));
			// The check icon starts hidden; its background below still follows checkedList on
			// every bind.
			holder.rightIcon.setVisibility(View.GONE);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
			view = convertView;
		}
		// checkedList must have an entry at every row position, and the cast expects Boolean
		// values.
		if (((Boolean) activity.checkedList.elementAt(position)).booleanValue()) {
			holder.rightIcon
					.setBackgroundResource(R.drawable.bba_bonc_checkbox_clicked);
		} else {
			holder.rightIcon
					.setBackgroundResource(R.drawable.bba_bonc_checkbox_unclick);
		}
		// The title is BST_SNAME, a space, then BST_SYDESC, so "A" and "B" give "A B". Every key
		// read in this method must be present with a non-null value, since toString is called on
		// it.
		StringBuilder nameBuilder = new StringBuilder(String
				.valueOf(((Map) activity.busTypeList.get(position)).get(
						"BST_SNAME").toString()))
				.append(" ");
		StringBuilder titleBuilder = nameBuilder
				.append(((Map) activity.busTypeList.get(position)).get(
						"BST_SYDESC").toString());
		holder.titleText.setText(titleBuilder.toString());
		// An empty BST_RET_MONEY_2 hides the sub-line. Visibility is set in both branches so a
		// reused row does not keep the previous row's state.
		if (((Map) activity.busTypeList.get(position)).get("BST_RET_MONEY_2")
				.toString().equals("")) {
			holder.subText.setVisibility(View.GONE);
		} else {
			holder.subText.setVisibility(View.VISIBLE);
			holder.subText.setText(((Map) activity.busTypeList.get(
					position)).get("BST_RET_MONEY_2").toString());
		}
		// BST_LOGO "1" marks a highlighted row: badge shown, blue title, orange sub-line. Any
		// other value gives black and light gray with no badge. Colours are set in both branches
		// for the same reuse reason.
		if (((Map) activity.busTypeList.get(position)).get("BST_LOGO").toString()
				.equals("1")) {
			holder.leftIcon.setVisibility(View.VISIBLE);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.bba_bonc_blue));
			holder.subText.setTextColor(activity.getResources().getColor(
					R.color.bba_bonc_orange_));
		} else {
			holder.leftIcon.setVisibility(View.GONE);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.bba_bonc_black));
			holder.subText.setTextColor(activity.getResources().getColor(
					R.color.bba_bonc_light_gray));
		}
		return view;
	}
}
