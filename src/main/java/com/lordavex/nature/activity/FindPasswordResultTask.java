/*
 * Shows the outcome of the password recovery request on the UI thread. After dismissing the
 * loading dialog, it maps the "info" code to a prompt text or a toast. On "10" it sets the
 * check-email prompt and closes the screen.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class FindPasswordResultTask implements Runnable {

	private final Map result;

	final FindPasswordTask owner;

	FindPasswordResultTask(FindPasswordTask owner, Map map) {
		super();
		this.owner = owner;
		result = map;
	}

	@Override
	public final void run() {
		owner.owner.loadingDialog.dismiss();
		if ("10".equals(result.get("info").toString())) {
			owner.owner.promptText.setText(owner.owner.getResources()
					.getString(R.string.bba_bonc_email_check));
			owner.owner.finish();
		} else if ("231".equals(result.get("info").toString())) {
			owner.owner.promptText.setText(owner.owner.getResources()
					.getString(R.string.bba_bonc_right_email));
		} else if ("9".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "解析错误", Toast.LENGTH_SHORT).show();
		} else if ("8".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "没有数据", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(owner.owner, "网络错误", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
