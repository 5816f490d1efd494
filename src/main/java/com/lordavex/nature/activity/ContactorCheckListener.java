/*
 * Handles a tap on a contact checkbox. It reads the contact index from the view tag, takes that
 * contact's first name and first phone with dashes removed, and then updates the activity's
 * friendList and hiddenList according to modifyPos. With -1 it adds or removes a friend, up to
 * ten. Any other value first rejects phones already added. A non-negative value then overwrites
 * the friend at that index, and -2 appends a new friend whose remark holds pinyin initials. Both
 * lists grow and shrink together, so they stay aligned index for index.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.lordavex.zhl.common.ContactInfo;
import com.lordavex.zhl.common.ResultData;
import com.lordavex.zhl.common.pinyin.PinyinConverter;

import java.util.ArrayList;

final class ContactorCheckListener implements View.OnClickListener {
	final Contactor_Activity activity;

	ContactorCheckListener(Contactor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
		//获取被点击的联系人在列表中的位置
		Integer position = (Integer) view.getTag();
		
		//定义临时变量，用于存放联系人的姓名
		String tempName = "";
		// Only the first name entry is used. A contact with no names keeps the empty name.
		if (((ContactInfo) activity.contacts.get(position))
				.getNames() != null)
			tempName = ((String[]) ((ContactInfo)activity.contacts.get(position))
					.getNames().get(0))[0];
			//默认加载第一个姓名
		
		//定义临时变量，用于存放联系人的号码
		String tempPhone = "";
		if ((((ContactInfo) activity.contacts.get(position.intValue()))
				.getPhones() != null)
				&& (((ContactInfo) activity.contacts.get(position
						.intValue())).getPhones().size() != 0))
			tempPhone = ((String[]) ((ContactInfo) activity.contacts
					.get(position.intValue())).getPhones().get(0))[0];
		// Dashes are stripped so the duplicate check and the stored phone use bare digits. For
		// example, "010-1234" becomes "0101234".
		tempPhone = tempPhone.replace("-", "");

		//如果是添加操作
		if (activity.modifyPos == -1) {
			//被添加联系人的个数达到十个的话，提示添加的联系人最多为十个
			if (activity.friendList.size() >= 10 && ((CheckBox) view).isChecked()) {
				((CheckBox) view).setChecked(false);
				// The cap applies only when the box becomes checked. Unchecking at ten friends
				// still falls through to the removal below.
				Toast.makeText(activity, "您一次添加的客户最多为10个", Toast.LENGTH_SHORT).show();
				return;
			}
			
			//如果被点击联系人处从不勾选变为勾选状态
			if (((CheckBox) view).isChecked()) {
				
				//如果已经添加过该号码，弹出提示
				if (Contactor_Activity.isPhoneAdded(activity,tempPhone)) {
					((CheckBox) view).setChecked(false);
					Toast.makeText(activity, "您已经添加过该号码", Toast.LENGTH_SHORT).show();
					return;
				}
				
				//把被点击联系人添加到添加列表
				ResultData item = new ResultData();
				ArrayList names = new ArrayList();
				names.add(new String[] { tempName });
				ArrayList phones = new ArrayList();
				phones.add(new String[] { tempPhone });
				item.setItems(names);
				item.setDetails(phones);
				item.setName("");
				item.setCode("");
				// Status holds the contact's list index, which ContactorAdapter compares with row
				// positions to redraw the check mark.
				item.setStatus(position.intValue());
				activity.friendList.add(item);
				// A matching false entry keeps hiddenList the same length as friendList.
				activity.hiddenList.add(Boolean.valueOf(false));
				
			} else {
				//如果被点击联系人在添加列表中，把它从添加列表中移除
				for (int i = 0; i < activity.friendList.size(); ++i) {
					// A friend is matched only when both its first name and its first phone equal
					// those of the tapped contact.
					if ((tempName.equals((((String[]) ((ResultData) activity.friendList.get(i))
									.getItems().get(0))[0]))&& tempPhone.equals((((String[]) ((ResultData) activity.friendList
									.get(i)).getDetails().get(0))[0])))) {
						activity.friendList.remove(i);
						activity.hiddenList.remove(i);
					}
				}
			}

			// Redraws the rows so their checkboxes follow the updated friendList.
			activity.adapter.notifyDataSetChanged();
			
		} else if (Contactor_Activity.isPhoneAdded(activity, tempPhone)) {
			//如果是修改操作
			//新修改的联系人在好友列表中已经添加过，弹出提示
			((CheckBox) view).setChecked(false);
			Toast.makeText(activity, "您已经添加过该号码", Toast.LENGTH_SHORT).show();
			
		} else if (activity.modifyPos != -2) {

			//可以修改
			ResultData tempResultData = (ResultData) activity.friendList
					.get(activity.modifyPos);
			((CheckBox) view).setChecked(true);
			(((String[]) tempResultData.getItems().get(0)))[0] = tempName;

			(((String[]) tempResultData.getDetails().get(0)))[0] = tempPhone;

			// Pointing status at the newly tapped contact makes the adapter check this row instead
			// of the one edited before. The name and phone arrays above are overwritten in place.
			tempResultData.setStatus(position.intValue());

			activity.hiddenList.set(activity.modifyPos, false);
			activity.adapter.notifyDataSetChanged();
		} else {

			// modifyPos==-2
			ResultData item = new ResultData();
			ArrayList names = new ArrayList();
			names.add(new String[] { tempName });
			ArrayList phones = new ArrayList();
			phones.add(new String[] { tempPhone });
			item.setItems(names);
			item.setDetails(phones);
			item.setName("");
			item.setCode("");
			item.setStatus(position.intValue());
			// Unlike the add path, this entry also stores the name's pinyin initials as its
			// remark, and no list refresh is triggered here.
			item.setRemark(PinyinConverter.toInitials(tempName));
			activity.hiddenList.add(Boolean.valueOf(false));
			activity.friendList.add(item);

		}

	}
}
