/*
 * Shows the commission policy in a WebView. onCreate turns on JavaScript and zoom, shows the
 * loading dialog, then starts CommissionPolicyTask on a new thread with this activity, whose
 * handler, webView and loadingDialog fields are package-visible to it.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

public class CommissionPolicy extends BaseActivity{
	Handler handler = new Handler();
	WebView webView;
	LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(23);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		webView = (WebView)findViewById(R.id.deal_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);	
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		loadingDialog.show();
		// The dialog is shown before the thread starts, so it is already visible while the task
		// runs.
		new Thread(new CommissionPolicyTask(this)).start();
	}

}
