/*
 * Posted to the main thread when a download ends. It dismisses dialog id 0, shows a toast, then
 * starts installation. The checker's context must be an Activity managing dialog 0, the one
 * createDownloadDialog builds.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.widget.Toast;

/**
 * 下载完成任务
 * 
 */
final class DownloadCompleteTask implements Runnable {
	/** 当前更新检测器 */
	final UpdateChecker owner;
	
	/**
	 * 构造函数
	 */
	DownloadCompleteTask(UpdateChecker owner) {
		this.owner = owner;
	}
	
	/**
	 * 执行
	 */
	@Override
	public final void run() {
		((Activity)owner.context).dismissDialog(0); // 销毁对话框
		Toast.makeText(owner.context, "文件下载完成", Toast.LENGTH_LONG).show(); // 提示下载结束
		owner.installApk();
	}
}
