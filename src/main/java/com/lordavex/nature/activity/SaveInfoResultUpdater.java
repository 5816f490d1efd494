/*
 * Applies the SaveInfoTask reply on the MyInfo handler. On code 10 it copies the entered profile
 * into the shared AppParams user info, marks it logged in, and opens OtherMore with the back stack
 * cleared. Code 205 reports an existing registration, and 9, 8 and any other code show toasts.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.AppParams;

import java.util.Map;

final class SaveInfoResultUpdater implements Runnable {
	final SaveInfoTask task;
	private final Map map;

	SaveInfoResultUpdater(SaveInfoTask task, Map map) {
		this.task = task;
		this.map = map;
	}

	public final void run() {
		task.info.loadingDialog.dismiss();
		if ("10".equals(this.map.get("info").toString())) {
			AppParams appParams = AppState.getInstance().getUserInfo();
			appParams.setPhoneNo(AppState.getInstance().getUserPhone());
			appParams.setAccountName(task.info.accountNameInput.getText().toString().trim());
			appParams.setEmail(task.info.emailInput.getText().toString().trim());
			// The pay-type id is taken from payTypeItems at the spinner's current position, so the
			// list and the spinner adapter must still match.
			appParams.setTaobaoNo(((Map) task.info.payTypeItems.get(task.info.payTypeSpinner.getSelectedItemPosition())).get("BOT_ID").toString());
			appParams.setBankAccount(task.info.bankAccountInput.getText().toString().trim());
			// Only the pay type whose BOT_ID is "2" keeps a bank name, read from bankItems at the
			// bank spinner's position; any other type stores an empty name.
			if (((Map) task.info.payTypeItems.get(task.info.payTypeSpinner.getSelectedItemPosition()))
					.get("BOT_ID").toString().equals("2")) {
				appParams.setBankName(((Map) task.info.bankItems.get(task.info.bankSpinner
						.getSelectedItemPosition())).get("DDD_NAME").toString());
			} else {
				appParams.setBankName("");
			}
			appParams.setLoggedIn(true);
			task.info.openActivityClearTop(OtherMore.class, null);
			return;
		}
		if ("205".equals(this.map.get("info").toString())) {
			task.info.loadingDialog.dismiss();
			Toast.makeText(task.info, "您已经注册过啦！", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("9".equals(this.map.get("info").toString())) {
			task.info.loadingDialog.dismiss();
			Toast.makeText(task.info, "解析错误", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("8".equals(this.map.get("info").toString())) {
			task.info.loadingDialog.dismiss();
			Toast.makeText(task.info, "没有数据", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(task.info, "网络错误", Toast.LENGTH_SHORT).show();
	}
}
