/*
 * For broadcasts whose "cmd" extra is "updateMessage", reads the int "msg" count and stores it
 * through BaseActivity's data helper when one exists. It then hands the count to BaseActivity as a
 * Message with what 0 and the count under the "msg" key.
 */
package com.lordavex.zhl.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.lordavex.nature.activity.AppState;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String cmd = intent.getStringExtra("cmd");
		// Checking for null before equals avoids a NullPointerException; other commands are
		// ignored.
		if (cmd != null && cmd.equals("updateMessage")) {
			Message msg = new Message();
			msg.what = 0;
			// The count defaults to 0 when the extra is absent.
			int num = intent.getIntExtra("msg", 0);
			msg.getData().putInt("msg", num);
			System.out.println("app = " + AppState.getInstance() + ",n = " + num);
			if (BaseActivity.getDataHelper() != null)
				BaseActivity.getDataHelper().setMsgCount(num);
			BaseActivity.sendMessage(msg);
		}
	}
}
