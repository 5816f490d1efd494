/*
 * Leaves the logo screen when run. On first run it submits device info and opens MyGuide1 with
 * isNext=true and the stored user name, token, password and cell number; otherwise it opens
 * LoginActivity. Either way the logo activity finishes, so Back does not return to it.
 */
package com.lordavex.nature.activity;

import android.content.Intent;
import android.os.Bundle;

final class LogoDelayTask implements Runnable {

	final LogoActivity owner;

	LogoDelayTask(LogoActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Intent intent;
		if (owner.isFirstRun) {
			owner.submitDeviceInfo();
			intent = new Intent(owner, MyGuide1.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isNext", true);
			bundle.putString("userName", owner.userName);
			bundle.putString("token", owner.token);
			bundle.putString("password", owner.password);
			bundle.putString("cell", owner.cellNumber);
			intent.putExtras(bundle);
		} else {
			intent = new Intent(owner, LoginActivity.class);
		}
		owner.startActivity(intent);
		owner.finish();
	}
}
