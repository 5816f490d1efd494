package com.lordavex.nature.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lordavex.nature.activity.LogoActivity;
import com.lordavex.nature.activity.R;

import java.util.Timer;

/**
 * 新消息提醒服务
 * Started when the user exits or logs out and stopped at login. While its timer runs it asks the
 * server for the unread message count and shows a notification when the count has risen.
 */
public class NotifyNewService extends Service {
	/** 查询间隔 */
	private static final long PERIOD = 60 * 1000;

	private static final String CHANNEL_ID = "nature_new_message";

	private static Timer timer;

	/** 上次查询到的未读消息数 */
	private int lastCount = 0;

	/**
	 * Not null while the service's timer runs.
	 */
	public static Timer getTimer() {
		return timer;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new NewMessageTask(this), 0, PERIOD);
		}
		return START_STICKY;
	}

	/*有新消息时通知*/
	final void notifyNewMessage(int count) {
		if (count > lastCount) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "新消息",
						NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(this, CHANNEL_ID);
			} else {
				builder = new Notification.Builder(this);
			}
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, LogoActivity.class), PendingIntent.FLAG_IMMUTABLE);
			builder.setSmallIcon(R.drawable.bba_bonc_ic_launcher)
					.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
					.setContentText("您有" + count + "条未读消息")
					.setContentIntent(pendingIntent)
					.setAutoCancel(true);
			manager.notify(1, builder.build());
		}
		lastCount = count;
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
