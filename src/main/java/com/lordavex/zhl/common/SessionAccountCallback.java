package com.lordavex.zhl.common;

/**
 * Once the account is loaded, or already present, starts NatureService with the user id.
 */
final class SessionAccountCallback extends PageAccountCallback {

	final SessionInitializer owner;

	SessionAccountCallback(SessionInitializer initializer) {
		super(initializer.context);
		this.owner = initializer;
	}

	@Override
	protected final void onAccountReady() {
		owner.startNatureService();
	}
}
