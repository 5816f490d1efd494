package com.lordavex.nature.service;

import com.lordavex.nature.api.PersonApi;

import java.util.TimerTask;

/**
 * The timer task of NatureService: queries the unread message count on the timer thread and
 * hands it to the service to broadcast.
 */
final class MessageCountTask extends TimerTask {
	final NatureService owner;

	MessageCountTask(NatureService service) {
		this.owner = service;
	}

	@Override
	public final void run() {
		owner.sendMessageCount(PersonApi.getNewMessageCount());
	}
}
