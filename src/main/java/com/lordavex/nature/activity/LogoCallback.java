package com.lordavex.nature.activity;

import com.lordavex.zhl.common.UpdateCallback;

final class LogoCallback implements UpdateCallback {

	final LogoActivity owner;

	LogoCallback(LogoActivity logoactivity) {
		super();
		this.owner = logoactivity;
	}

	@Override
	public final void onUpdateAvailable() {
		LogoActivity.launchDelayed(owner);
	}

	@Override
	public final void onUpdateSkipped() {
		LogoActivity.launchDelayed(owner);
	}

	@Override
	public final void onNoUpdate() {
		LogoActivity.launchDelayed(owner);
	}
}
