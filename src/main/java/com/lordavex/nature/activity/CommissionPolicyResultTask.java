/*
 * Shows the fetched commission policy on the handler's thread. It always dismisses the loading
 * dialog. On info "10" it loads a page URL built from a fixed base into the web view; on any other
 * code it shows a short toast instead.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class CommissionPolicyResultTask implements Runnable {
	final CommissionPolicyTask policyTask;
	private final Map result;

	CommissionPolicyResultTask(CommissionPolicyTask policyTask, Map result) {
		this.policyTask = policyTask;
		this.result = result;
	}

	@Override
	public final void run() {
		policyTask.policy.loadingDialog.dismiss();
		if (this.result.get("info").equals("10")) {
			try {
				// The base string loses its last character before html_url is appended, so the
				// server path is joined straight onto it. If html_url is absent, the toString call
				// throws inside this try and the exception is only printed.
				policyTask.policy.webView.loadUrl(new StringBuilder(String.valueOf(
						"http://203.0.113.10:8088/nature-person/".substring(0,
								"http://203.0.113.10:8088/nature-person/".length() - 1)))
						.append(this.result.get("html_url").toString())
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(policyTask.policy, "佣金政策数据获取不到", Toast.LENGTH_SHORT).show();
		}
	}
}
