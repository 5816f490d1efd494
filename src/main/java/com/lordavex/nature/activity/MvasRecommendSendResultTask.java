/*
 * Runs on the MvasRecommend screen's handler after a batch SMS send and reacts to the reply's info
 * code. Full success resets the recommend helper. A partial failure keeps only the friends whose
 * numbers failed, marked as errors. Other codes just show a message.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.ResultData;

import java.util.Map;

final class MvasRecommendSendResultTask implements Runnable {
	final MvasRecommendSendTask task;

	private final Map result;

	MvasRecommendSendResultTask(final MvasRecommendSendTask task,
			final Map result) {
		this.task = task;
		this.result = result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void run() {
		this.task.activity.loadingDialog.dismiss();

		if (this.result.get("info").equals("10")) {
			Toast.makeText(this.task.activity, "发送成功", Toast.LENGTH_SHORT).show();
			this.task.activity.recommendHelper.reset();
		} else if (this.result.get("info").equals("-1")) {
			Toast.makeText(this.task.activity, "您有部分短信未发送成功", Toast.LENGTH_SHORT).show();
			String failedTels[] = (String[]) this.result.get("failedTels");
			// Walking from the last index down lets removeItem(i) drop an entry without shifting
			// the indexes that are still to be visited.
			for (int i = this.task.activity.recommendHelper.getFriends().size() - 1; i >= 0; i--) {
				ResultData friend = (ResultData) this.task.activity.recommendHelper.getFriends().get(i);
				// A friend's phone number is taken as the first value of its first detail array
				// and compared against every entry of failedTels.
				String values[] = (String[]) friend.getDetails().get(0);
				String tel = values[0];
				boolean sendFailed = false;
				for (int j = 0; j < failedTels.length; j++) {
					if (tel.equals(failedTels[j])) {
						sendFailed = true;
						this.task.activity.recommendHelper.markPhoneError(i);
						this.task.activity.recommendHelper.setItemHidden(false, i);
						break;
					}
				}
				// Friends whose send went through are removed, so only the failed ones remain in
				// the list.
				if (!sendFailed) {
					this.task.activity.recommendHelper.removeItem(i);
				}
			}
		} else if (this.result.get("info").equals("1001")) {
			Toast.makeText(this.task.activity, this.result.get("reserve_info")
					.toString(), Toast.LENGTH_SHORT).show();
		} else if (this.result.get("info").equals("9")) {
			Toast.makeText(this.task.activity, "json解析错误", Toast.LENGTH_SHORT).show();
		} else if (this.result.get("info").equals("网络连接错误")) {
			Toast.makeText(this.task.activity, "网络异常", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.task.activity, "未知错误", Toast.LENGTH_SHORT).show();
		}
	}
}
