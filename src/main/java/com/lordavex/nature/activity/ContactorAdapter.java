/*
 * List adapter for the contact picker. It renders each ContactInfo in the given list as a row
 * holding a checkbox, a name and a phone, and it decides each checkbox state from the activity's
 * friendList and modifyPos. Rows are recycled through a ContactorViewHolder stored as the view's
 * tag. Every checkbox shares the activity's clickListener, which reads back the position tag set
 * here to find the contact.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lordavex.zhl.common.ContactInfo;
import com.lordavex.zhl.common.ResultData;

import java.util.ArrayList;

final class ContactorAdapter extends BaseAdapter {
	final Contactor_Activity activity;
	private Context context;
	private ArrayList contactors;

	public ContactorAdapter(Contactor_Activity activity,
			Context context, ArrayList contactors) {
		this.activity = activity;
		this.context = context;
		this.contactors = contactors;
	}

	@Override
	public final int getCount() {
		return contactors.size();
	}

	@Override
	public final Object getItem(int position) {
		return contactors.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		ContactorViewHolder holder;
		if (convertView == null) {
			holder = new ContactorViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bba_bonc_contactor_item, null);
			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.cb));
			holder.checkBox.setOnClickListener(activity.clickListener);
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.contactor_name));
			holder.phoneText = ((TextView) convertView
					.findViewById(R.id.contactor_telephone));
			convertView.setTag(holder);
		} else {
			holder = (ContactorViewHolder) convertView.getTag();
		}
		
		//设置当前联系人为未勾选状态
		holder.checkBox.setTag(Integer.valueOf(position));
		// Every row is reset to unchecked before its state is recomputed, because a recycled row
		// would otherwise keep the previous row's check mark.
		holder.checkBox.setChecked(false);
		if ((contactors != null) && (contactors.size() != 0)) {
			// 获取联系人的姓名
			holder.nameText.setText(((String[]) ((ContactInfo) contactors
					.get(position)).getNames().get(0))[0]);

			ArrayList phones = ((ContactInfo) contactors.get(position))
					.getPhones();

			// 获取联系人的电话
			String phone = "";
			for (int i = 0; i < phones.size(); ++i) 
			{
				// Keeps the last phone whose type field (index 1) equals "2". If no phone has that
				// type, the label shows only its fixed prefix.
				if (((String[]) phones.get(i))[1].equals("2"))
					phone = ((String[]) phones.get(i))[0];
			}
			holder.phoneText.setText("联系电话：" + phone);
		}
		//如果是编辑添加操作
		if (activity.modifyPos == -1) {
			
			// 如果联系人存在于修改联系人列表，为勾选状态
			for (int j = 0; j < activity.friendList.size(); ++j) {
				// In add mode (modifyPos -1), a row is checked when any friendList item's status
				// equals its position, because the click listener stores the contact index in
				// status.
				if (((ResultData) activity.friendList.get(j)).getStatus()== position) {
					holder.checkBox.setChecked(true);
				}
			}
		} else if (activity.friendList.size() != 0) {
			// 如果是编辑修改或没有选择要修改的客户，若该用户是修改状态，则勾选
			if (activity.modifyPos !=-2) {
				// 编辑修改操作
				if (((ResultData) activity.friendList.get(activity.modifyPos))
						.getStatus() == position) {
					// In edit mode, only the friend at index modifyPos can check a row. A
					// modifyPos of -2 leaves every row unchecked.
					holder.checkBox.setChecked(true);
				}
			}
		}
		return convertView;
	}
}
