/*
 * Enables the send-auth-code button only when the trimmed input differs from the screen's
 * phoneNumber, so typing that same number again disables it.
 */
package com.lordavex.nature.activity;

final class NoRegisterButtonUpdateTask implements Runnable {
	final NoRegisterTextWatcher watcher;

	private final CharSequence text;

	NoRegisterButtonUpdateTask(final NoRegisterTextWatcher watcher,
			final CharSequence text) {
		this.watcher = watcher;
		this.text = text;
	}

	public final void run() {
		if (this.watcher.activity.phoneNumber.equals(this.text.toString()
				.trim())) {
			this.watcher.activity.sendAuthCodeButton.setEnabled(false);
		} else {
			this.watcher.activity.sendAuthCodeButton.setEnabled(true);
		}
	}
}
