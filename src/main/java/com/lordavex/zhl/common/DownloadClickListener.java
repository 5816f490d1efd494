/*
 * Positive-button handler for the update prompt. It opens the download address through an
 * ACTION_VIEW intent and then finishes the owning activity, so the checker's context must be an
 * Activity.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 下载对话框单击事件监听器
 * 
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {
	/** 下载链接 */
	private final String url;
	
	/** 当前更新检测器 */
	final UpdateChecker owner;
	
	/**
	 * 构造函数
	 * @param owner 当前更新检测器
	 * @param url 下载链接
	 */
	DownloadClickListener(UpdateChecker owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	/**
	 * 单击事件
	 * @param dialog 点击的对话框
	 * @param which 点击的按钮
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		/*直接弹出下载链接*/
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// The literal text "null" counts as a missing address, so a blank or stringified null URL
		// falls back to a fixed page.
		if (url != null && !url.equals("null") && !url.equals("")) {
			intent.setData(Uri.parse(url));
		} else {
			intent.setData(Uri.parse("http://www.baidu.com"));
		}
		
		// The view intent is started before finish, so the target opens while this screen closes.
		owner.context.startActivity(intent);
		((Activity)owner.context).finish();
	}
}
