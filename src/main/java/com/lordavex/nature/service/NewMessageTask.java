package com.lordavex.nature.service;

import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.api.PersonApi;

import java.util.TimerTask;

/**
 * The timer task of NotifyNewService: queries the unread message count on the timer thread and
 * hands it to the service, which notifies when it has risen. The session's user info is cleared at
 * exit and logout, so it asks for the phone that logged in last.
 */
final class NewMessageTask extends TimerTask {
	final NotifyNewService owner;

	NewMessageTask(NotifyNewService service) {
		this.owner = service;
	}

	@Override
	public final void run() {
		owner.notifyNewMessage(PersonApi.getNewMessageCount(AppState.getInstance().getUserPhone()));
	}
}
