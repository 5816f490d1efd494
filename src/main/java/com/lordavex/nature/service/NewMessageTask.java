package com.lordavex.nature.service;

import android.content.Context;

import com.lordavex.nature.api.PersonApi;

import java.util.TimerTask;

/**
 * The timer task of NotifyNewService: queries the unread message count on the timer thread and
 * hands it to the service, which notifies when it has risen. The session is cleared at exit and
 * logout, and exit ends the process, so it asks for the phone that logged in last, kept at login.
 */
final class NewMessageTask extends TimerTask {
	final NotifyNewService owner;

	NewMessageTask(NotifyNewService service) {
		this.owner = service;
	}

	@Override
	public final void run() {
		owner.notifyNewMessage(PersonApi.getNewMessageCount(owner.getSharedPreferences(
				"sp_time_record", Context.MODE_PRIVATE).getString("user_phone", "")));
	}
}
