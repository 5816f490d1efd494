/*
 * List adapter that shows one row per map in the MidPerson screen's items and fills five text
 * fields from that map. Rows are inflated once and reused through a MidPersonViewHolder stored in
 * the row's tag. Each row also gets a background and a divider chosen by its place in the list, so
 * the rows draw as one grouped block.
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

final class MidPersonAdapter extends BaseAdapter {
	private Context context;

	final MidPerson person;

	public MidPersonAdapter(MidPerson person, Context context) {
		this.person = person;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The count is read from person.items on every call, so after that list changes the
		// adapter has to be notified before the list view asks again.
		return person.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MidPersonViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(this.context,
					R.layout.bba_bonc_mid_item, null);
			viewHolder = new MidPersonViewHolder(this);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.info_1); //姓名
			viewHolder.telText = (TextView) convertView
					.findViewById(R.id.info_2); //手机号
			viewHolder.idNoText = (TextView) convertView
					.findViewById(R.id.info_3); //身份证号
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.info_4); //状态
			viewHolder.insertTimeText = (TextView) convertView
					.findViewById(R.id.info_5); //插入时间
			viewHolder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.linear);
			viewHolder.divider = (ImageView) convertView
					.findViewById(R.id.list_div);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MidPersonViewHolder) convertView.getTag();
		}
		/**
		 * 根据位置设置列表背景：单项、首项、末项、中间项
		 */
		if(person.items.size() == 1)
		{
			// A lone row uses the single-item background and has no divider below it.
			viewHolder.itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_conly);
			viewHolder.divider.setVisibility(View.GONE);
			
		}
		else if(person.items.size() > 1)
		{
			// For example, with three items, position 0 takes the first-row background, position 1
			// the middle background with its divider shown, and position 2 the last-row background
			// with its divider hidden.
			if(position == 0)
			{
				viewHolder.itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
				viewHolder.divider.setVisibility(View.VISIBLE);
			}
			
			else if(position == person.items.size()-1)
			{
				viewHolder.itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
				viewHolder.divider.setVisibility(View.GONE);
			}
			
			else
			{
				viewHolder.itemLayout.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
				viewHolder.divider.setVisibility(View.VISIBLE);
			}
		}
		// Each of these five keys must map to a non-null value, because toString is called on it
		// directly.
		viewHolder.nameText.setText(((Map) person.items.get(position)).get("CUI_NAME").toString());
		viewHolder.telText.setText(((Map) person.items.get(position)).get("CUI_TEL").toString());
		viewHolder.idNoText.setText(((Map) person.items.get(position)).get("CUI_IDNO").toString());
		viewHolder.statusText.setText(((Map) person.items.get(position)).get("CUR_STATUS").toString());
		viewHolder.insertTimeText.setText(((Map) person.items.get(position)).get("CUI_INSERT_TIME").toString());
		
		return convertView;
	}
}
