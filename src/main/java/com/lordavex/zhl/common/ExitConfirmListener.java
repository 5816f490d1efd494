/*
 * Runs when the exit dialog is confirmed. It records the exit time, starts a notification service
 * by action name, and clears the user, message count and session flag in AppState. It then removes
 * the activity that opened the dialog from ManageAct and finishes it.
 */
package com.lordavex.zhl.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordavex.nature.activity.AppState;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;

	ExitConfirmListener(ExitDialog exitDialog) {
		dialog = exitDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		AppState.getInstance().setExited(false);
		long time = System.currentTimeMillis();
		// The time is stored in milliseconds since the epoch under "exit_time", in the
		// "sp_time_record" preferences file.
		SharedPreferences sp = dialog.context.getSharedPreferences("sp_time_record", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("exit_time", time);
		editor.commit();
		Intent intent = new Intent("startBBANotificationService");
		intent.putExtra("reboot", 0);
		dialog.context.startService(intent);
		AppState.getInstance().setUserInfo(null);
		AppState.getInstance().setMsgCount(0);
		AppState.getInstance().sessionActive = false;
		// dialog.context must be a BaseActivity, or these casts throw ClassCastException.
		ManageAct.getInstance().removeActivity((BaseActivity) dialog.context);
		((BaseActivity) dialog.context).finish();
	}
}
