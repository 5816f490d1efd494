/*
 * Builds and shows a two-button exit dialog. Both button listeners read the context field, and the
 * confirm path casts it to BaseActivity.
 */
package com.lordavex.zhl.common;

import android.app.AlertDialog;
import android.content.Context;

public final class ExitDialog {
	Context context;

	public ExitDialog(Context context) {
		this.context = context;
	}

	public final void showExitDialog() {
		new AlertDialog.Builder(context).setTitle("友情提示").setMessage("您确定要退出吗？").setPositiveButton("确定", new ExitConfirmListener(this)).setNegativeButton("取消", new ExitCancelListener(this)).show();
	}
}
