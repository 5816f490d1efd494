/*
 * Fills the bank spinner of MyAccount_NoRegister from a data-dictionary reply. On info 10 it keeps
 * the list, builds a parallel array of DDD_NAME values, loads that array into the spinner and
 * picks a starting selection. Other codes only show an error.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.List;
import java.util.Map;

final class NoRegisterDddResultTask implements Runnable {
	final NoRegisterDddTask task;

	private final Map result;

	NoRegisterDddResultTask(final NoRegisterDddTask task, final Map result) {
		this.task = task;
		this.result = result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void run() {
		this.task.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info").toString())) {
			this.task.activity.bankList = (List) this.result.get("list");
			// bankNames[i] is the name of bankList entry i, so a three-entry list yields three
			// names in the same order.
			this.task.activity.bankNames = new String[this.task.activity.bankList
					.size()];
			for (int i = 0; i < this.task.activity.bankList.size(); i++) {
				this.task.activity.bankNames[i] = ((Map) this.task.activity.bankList
						.get(i)).get("DDD_NAME").toString();
			}
			this.task.activity.bankSpinner
					.setItems(this.task.activity.bankNames);
			this.task.activity.bankSpinner.refresh();
			String bankName = AppState.getInstance().getUserInfo().getBankName();
			// With operatorFlag 1 and a non-empty stored bank name, that name is preselected.
			// Otherwise the first name is selected, and an empty list leaves the selection unset.
			if ("1".equals(this.task.activity.operatorFlag)
					&& !"".equals(bankName)) {
				this.task.activity.bankSpinner
						.setSelectedText(bankName);
				return;
			} else if (this.task.activity.bankNames.length != 0) {
				this.task.activity.bankSpinner
						.setSelectedText(this.task.activity.bankNames[0]);
			}
			return;
		} else if ("9".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(this.result.get("info").toString())) {
			Toast.makeText(this.task.activity, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.task.activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
