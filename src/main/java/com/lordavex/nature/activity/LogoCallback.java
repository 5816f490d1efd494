package com.lordavex.nature.activity;

import com.lordavex.zhl.common.UpdateCallback;

final class LogoCallback implements UpdateCallback {

	final LogoActivity owner;

	LogoCallback(LogoActivity logoactivity) {
		super();
		this.owner = logoactivity;
	}

	@Override
	public final void onFinish() {
		owner.launchNext();
	}

	@Override
	public final void onCancel() {
		owner.launchNext();
	}

	@Override
	public final void onError() {
		owner.launchNext();
	}
}
