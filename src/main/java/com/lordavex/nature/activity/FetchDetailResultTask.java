/*
 * Handles the detail-page result on the UI thread. It dismisses the loading dialog; on info "10"
 * it loads a page built from the base address and the returned "html_url" into the web view, and
 * otherwise it shows a toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

final class FetchDetailResultTask implements Runnable {

	private final Map result;

	final FetchDetailTask owner;

	FetchDetailResultTask(FetchDetailTask owner, Map map) {
		super();
		this.owner = owner;
		result = map;
	}

	@Override
	public final void run() {
		owner.detail.loadingDialog.dismiss();
		if (result.get("info").equals("10")) {
			try {
				// The base string's trailing slash is cut off before html_url is appended. For
				// example, base "b/" with html_url "/x.html" gives "b/x.html", not "b//x.html".
				String url = "http://203.0.113.10:8088/nature-person/".substring(0,
						"http://203.0.113.10:8088/nature-person/".length() - 1)
						+ result.get("html_url").toString();
				owner.detail.webView.loadUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(owner.detail, "活动详情数据获取不到",
					Toast.LENGTH_SHORT).show();
		}
	}
}
