/*
 * Update-check callback for the logo screen. Whether the app is current, the update is skipped or
 * the check fails, it calls LogoActivity.launchDelayed, so every outcome leads to the same delayed
 * launch.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.UpdateCallback;

final class LogoCallback implements UpdateCallback {

	final LogoActivity owner;

	LogoCallback(LogoActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onUpToDate() {
		LogoActivity.launchDelayed(owner);
	}

	@Override
	public final void onUpdateSkipped() {
		LogoActivity.launchDelayed(owner);
	}

	@Override
	public final void onCheckFailed() {
		LogoActivity.launchDelayed(owner);
	}
}
