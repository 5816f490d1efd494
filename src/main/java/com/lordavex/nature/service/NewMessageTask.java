package com.lordavex.nature.service;

import com.lordavex.nature.api.PersonApi;

import java.util.TimerTask;

/**
 * The timer task of NotifyNewService: queries the unread message count on the timer thread and
 * hands it to the service, which notifies when it has risen.
 */
final class NewMessageTask extends TimerTask {
	final NotifyNewService owner;

	NewMessageTask(NotifyNewService service) {
		this.owner = service;
	}

	@Override
	public final void run() {
		owner.notifyNewMessage(PersonApi.getNewMessageCount());
	}
}
