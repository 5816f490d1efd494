/*
 * Reports the verification-code request on the UI thread. On "10" it confirms with a toast and
 * stores the returned auth_code in the login screen's verifyCode. "10000" shows a fixed rejection
 * message in the prompt view, and other codes show toasts.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.Toast;

import java.util.Map;

final class SendCodeResultTask implements Runnable {

	private final Map result;

	final SendCodeTask owner;

	SendCodeResultTask(SendCodeTask owner, Map map) {
		super();
		this.owner = owner;
		result = map;
	}

	@Override
	public final void run() {
		owner.owner.loadingDialog.dismiss();
		if ("10".equals(result.get("info").toString())) {
			Toast.makeText(owner.owner, "验证码发送成功", Toast.LENGTH_SHORT)
					.show();
			// auth_code must be present on success, or toString() throws. Each successful send
			// overwrites the previous code.
			owner.owner.verifyCode = result.get("auth_code").toString();
		} else if("10000".equals(result.get("info").toString())) {
			owner.owner.promptText.setVisibility(View.VISIBLE);
			owner.owner.promptText.setText("不是北京联通号码！");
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
