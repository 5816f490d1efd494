package com.lordavex.nature.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

/**
 * 未读消息服务
 * Runs while the app's pages are open: on its timer thread it asks the server for the unread
 * message count and broadcasts it to MyReceiver, which updates the bottom bar.
 */
public class NatureService extends Service {
	/** 查询间隔 */
	private static final long PERIOD = 60 * 1000;

	private Timer timer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Every start comes with the user id. The timer is created once; later starts reuse it.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			System.out.println("userID get = " + intent.getStringExtra("userID"));
		}
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new MessageCountTask(this), 0, PERIOD);
		}
		return START_NOT_STICKY;
	}

	/*广播未读消息数*/
	final void sendMessageCount(int count) {
		Intent intent = new Intent("com.lordavex.nature.UPDATE_MESSAGE");
		intent.setPackage(getPackageName());
		intent.putExtra("cmd", "updateMessage");
		intent.putExtra("msg", count);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
}
