/*
 * Fills the MyInfo bank spinner from the LoadDddListTask reply. On code 10 the raw list goes to
 * bankItems and each DDD_NAME goes into the parallel bankList array, which backs the spinner
 * adapter; other codes show toasts. SaveInfoResultUpdater later reads DDD_NAME from bankItems at
 * the spinner's position, so both must stay in the same order.
 */
package com.lordavex.nature.activity;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lordavex.nature.R;

import java.util.List;
import java.util.Map;

final class LoadDddListResultUpdater implements Runnable {
	final LoadDddListTask task;
	private final Map map;

	LoadDddListResultUpdater(LoadDddListTask task, Map map) {
		this.task = task;
		this.map = map;
	}

	public final void run() {
		task.info.loadingDialog.dismiss();
		if ("10".equals(this.map.get("info").toString())) {
			task.info.bankItems = ((List) this.map.get("list"));
			task.info.bankList = new String[task.info.bankItems.size()];
			int i = 0;
			while (i < task.info.bankItems.size()) {
				task.info.bankList[i] = ((Map) task.info.bankItems.get(i)).get("DDD_NAME").toString();
				i += 1;
			}
			task.info.bankAdapter = new ArrayAdapter(task.info, R.layout.bba_bonc_scroll_list,
					R.id.scl_editText, task.info.bankList);
			task.info.bankSpinner.setAdapter(task.info.bankAdapter);
			String bankName = AppState.getInstance().getUserInfo().getBankName();
			// Unlike the pay-type list, the saved bank is matched by display name, not by id. If
			// no name matches, position 0 is chosen.
			if ((task.info.status == 2) && (task.info.subStatus == 2) && (!"".equals(bankName))) {
				// preselect the saved bank, falling back to the first entry
				int selected = 0;
				for (i = 0; i < task.info.bankList.length; i++) {
					if (bankName.equals(task.info.bankList[i])) {
						selected = i;
						break;
					}
				}
				task.info.bankSpinner.setSelection(selected);
				return;
			}
			// An empty list gets no selection call.
			if (task.info.bankList.length != 0) {
				task.info.bankSpinner.setSelection(0);
			}
			return;
		}

		if ("9".equals(this.map.get("info").toString())) {
			Toast.makeText(task.info, "解析错误", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("8".equals(this.map.get("info").toString())) {
			Toast.makeText(task.info, "没有数据", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(task.info, "网络错误", Toast.LENGTH_SHORT).show();
	}
}
