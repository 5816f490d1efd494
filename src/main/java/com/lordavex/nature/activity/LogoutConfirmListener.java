/*
 * Logs the user out when the dialog button is pressed: it records the exit time, starts a service
 * through the startBBANotificationService action with a reboot extra of 0, clears session state in
 * AppState and opens LoginActivity.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener
{

	final OtherMore activity;
	
    LogoutConfirmListener(OtherMore activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
    {
		    AppState.getInstance().setExited(false);
            long now = System.currentTimeMillis();
            // exit_time holds milliseconds since the epoch, and commit writes it synchronously
            // before the service starts.
            SharedPreferences sharedpreferences = activity.getSharedPreferences("sp_time_record", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putLong("exit_time", now);
            editor.commit();
            Intent intent = new Intent("startBBANotificationService");
            intent.putExtra("reboot", 0);
            activity.startService(intent);
            // After this, getUserInfo hands out a fresh empty AppParams.
            AppState.getInstance().setUserInfo(null);
            AppState.getInstance().setMsgCount(0);
            AppState.getInstance().sessionActive = false;
            activity.openActivity(com.lordavex.nature.activity.LoginActivity.class, null);
    }
}
