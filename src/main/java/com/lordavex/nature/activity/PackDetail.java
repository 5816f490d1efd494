package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

/**
 * Shows a page in a WebView. The loading dialog is shown before LoadPageTask starts on its own
 * thread, and its handler is created on the UI thread along with the activity.
 */
public class PackDetail extends BaseActivity {
	WebView webView;
	LoadingDialog loadingDialog;
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(27);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		webView = (WebView) findViewById(R.id.deal_web);
		
		webView.getSettings().setJavaScriptEnabled(true);      //设置WebView属性，运行执行js脚本   
		webView.getSettings().setSupportZoom(true);//设置可以支持缩放     
		webView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置默认缩放级别
		loadingDialog.show();
		new Thread(new LoadPageTask(this)).start();
	}
}
