/*
 * Starts LogoActivity from the Test activity with a fixed bundle of userName, token, password and
 * cell extras.
 */
package com.lordavex.nature.activity;

import android.content.Intent;
import android.os.Bundle;

final class OpenLogoRunnable implements Runnable {
    final Test owner;
    
    OpenLogoRunnable(Test owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
		Intent intent = new Intent(owner, LogoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userName", "admin");
		bundle.putString("token", "");
		bundle.putString("password", "");
		bundle.putString("cell", "13000000000");
		// The extras are attached before startActivity, so LogoActivity can read all four keys
		// from its intent.
		intent.putExtras(bundle);
		owner.startActivity(intent);
    }
}
