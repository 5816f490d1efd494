/*
 * After creation it waits 3000 ms, then runs OpenLogoRunnable through a Handler created with the
 * activity.
 */
package com.lordavex.nature.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Test extends Activity {

	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler.postDelayed(new OpenLogoRunnable(this), 3000);
	}

}
