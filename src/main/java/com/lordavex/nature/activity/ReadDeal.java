/*
 * Shows the registration agreement. A loading dialog is created, and a WebView is set up with
 * JavaScript, zoom support, built-in zoom controls and medium default zoom before it loads an HTML
 * file bundled in the app's assets.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;

/**
 * 注册协议页面
 * @ClassName ReadDeal.java
 */
public class ReadDeal extends BaseActivity {

	private WebView webView;
	private LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 配置页面
		configurePage(21);
		
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		
		webView = (WebView) findViewById(R.id.deal_web);
		webView.getSettings().setJavaScriptEnabled(true);
		//设置可以支持缩放 
		webView.getSettings().setSupportZoom(true);
		//设置出现缩放工具
		webView.getSettings().setBuiltInZoomControls(true);
		//扩大比例的缩放
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); 
		try {
			webView.loadUrl("file:///android_asset/register_deal.htm");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
