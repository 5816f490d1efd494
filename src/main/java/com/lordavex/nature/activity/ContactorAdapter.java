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

	public ContactorAdapter(Contactor_Activity paramContactor_Activity,
			Context paramContext, ArrayList paramArrayList) {
		activity = paramContactor_Activity;
		context = paramContext;
		contactors = paramArrayList;
	}

	@Override
	public final int getCount() {
		return contactors.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return contactors.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {

		ContactorViewHolder localContactorViewHolder;
		if (paramView == null) {
			localContactorViewHolder = new ContactorViewHolder(this);
			paramView = LayoutInflater.from(context).inflate(
					R.layout.bba_bonc_contactor_item, null);
			localContactorViewHolder.checkBox = ((CheckBox) paramView
					.findViewById(R.id.cb));
			localContactorViewHolder.checkBox.setOnClickListener(activity.clickListener);
			localContactorViewHolder.nameText = ((TextView) paramView
					.findViewById(R.id.contactor_name));
			localContactorViewHolder.phoneText = ((TextView) paramView
					.findViewById(R.id.contactor_telephone));
			paramView.setTag(localContactorViewHolder);
		} else {
			localContactorViewHolder = (ContactorViewHolder) paramView.getTag();
		}
		
		//设置当前联系人为未勾选状态
		localContactorViewHolder.checkBox.setTag(Integer.valueOf(paramInt));
		localContactorViewHolder.checkBox.setChecked(false);
		if ((contactors != null) && (contactors.size() != 0)) {
			// 获取联系人的姓名
			localContactorViewHolder.nameText.setText(((String[]) ((ContactInfo) contactors
					.get(paramInt)).getNames().get(0))[0]);

			ArrayList localArrayList = ((ContactInfo) contactors.get(paramInt))
					.getPhones();

			// 获取联系人的电话
			String str = "";
			for (int i = 0; i < localArrayList.size(); ++i) 
			{
				if (((String[]) localArrayList.get(i))[1].equals("2"))
					str = ((String[]) localArrayList.get(i))[0];
			}
			localContactorViewHolder.phoneText.setText("联系电话：" + str);
		}
		//如果是编辑添加操作
		if (activity.modifyPos == -1) {
			
			// 如果联系人存在于修改联系人列表，为勾选状态
			for (int j = 0; j < activity.friendList.size(); ++j) {
				if (((ResultData) activity.friendList.get(j)).getStatus()== paramInt) {
					localContactorViewHolder.checkBox.setChecked(true);
				}
			}
		} else if (activity.friendList.size() != 0) {
			// 如果是编辑修改或没有选择要修改的客户，若该用户是修改状态，则勾选
			if (activity.modifyPos !=-2) {
				// 编辑修改操作
				if (((ResultData) activity.friendList.get(activity.modifyPos))
						.getStatus() == paramInt) {
					localContactorViewHolder.checkBox.setChecked(true);
				}
			}
		}
		return paramView;
	}
}
