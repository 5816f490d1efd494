/*
 * Applies a GoodsThreeG send result. Full success opens MyGoods and closes this screen. A partial
 * failure walks the rows, marks each failed number red and removes the rows that went through.
 * Other codes only show a toast.
 */
package com.lordavex.nature.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

final class SubmitResultRunnable implements Runnable {

	private final Map result;

	final SubmitTask owner;

	SubmitResultRunnable(SubmitTask owner, Map map) {
		super();
		this.owner = owner;
		result = map;
	}

	@Override
	public final void run() {
		owner.activity.loadingDialog.dismiss();
		// info must be non-null, or equals throws after the dialog has closed.
		if (result.get("info").equals("10")) {

			Toast.makeText(owner.activity, "发送成功", Toast.LENGTH_SHORT).show();

			// 页面跳转
			owner.activity.openActivity(MyGoods.class, null);
			owner.activity.finishAndRemove();
		} else if (result.get("info").equals("-1")) {
			Toast.makeText(owner.activity, "您有部分短信未发送成功",
					Toast.LENGTH_SHORT).show();
			// failedTels must be a String[] when info is "-1". A null array throws in the inner
			// loop.
			String[] failedTelArr = (String[]) result.get("failedTels");
			// Walks from the last row down, so removing row i does not shift rows still to visit.
			// Example: rows 0 to 2 with row 1 failed, rows 2 and then 0 are removed and the failed
			// row is left alone.
			for (int i = owner.activity.friendsList.getChildCount() - 1; i >= 0; i--) {

				// 推荐列表当前推荐个人的电话号码
				String listTel = ((EditText) owner.activity.friendsList.getChildAt(i)
						.findViewById(R.id.telephone_et)).getText().toString().trim();

				// A row is removed unless its trimmed number equals one of the failed numbers.
				boolean isVisible = true;
				for (int j = 0; j < failedTelArr.length; j++) {
					// 当前号码与失败的电话号码比较，如果一样，则该项失败
					if (listTel.equals(failedTelArr[j])) {
						// 显示的时候把红色字显示出来
						View failedView = owner.activity.friendsList
								.getChildAt(i);
						EditText failedTelEdit = (EditText) failedView
								.findViewById(R.id.telephone_et);
						failedTelEdit.setTextColor(Color.RED);

						isVisible = false;
						owner.activity.setItemHidden(isVisible, i);
						break;
					}
				}
				// 隐藏成功
				if (isVisible) {
					// Only rows whose number was not in failedTels reach here.
					GoodsThreeG.removeItem(owner.activity, i);
				}
			}

		} else if (result.get("info").equals("9")) {
			Toast.makeText(owner.activity, "json解析错误", Toast.LENGTH_SHORT)
					.show();
		} else if (result.get("info").equals("网络连接错误")) {
			Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
		} else if (result.get("info").equals("9")) {
			Toast.makeText(owner.activity, "json解析错误", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(owner.activity, "未知错误", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
