/*
 * Interprets the server's version map on the handler thread and picks one of the update outcomes.
 */
package com.lordavex.zhl.common;

import com.lordavex.nature.activity.AppState;

import java.util.Map;

/**
 * 版本结果处理任务
 * 
 */
final class VersionResultTask implements Runnable {
	/** 获取到的结果 */
	private final Map result;
	
	/** 当前版本获取任务 */
	final VersionFetchTask owner;
	
	/**
	 * 构造函数
	 * @param owner 版本获取任务
	 * @param result 获取到的结果
	 */
	VersionResultTask(VersionFetchTask owner, Map result) {
		this.owner = owner;
		this.result = result;
	}
	
	/**
	 * 执行版本结果处理
	 */
	@Override
	public final void run() {
		// The checker is reached through the fetch task. An info value of "10" marks a successful
		// reply, and anything else goes to onCheckFailed when a callback exists.
		UpdateChecker uc = owner.owner;
		// 如果解析没有出错
		if ("10".equals(result.get("info").toString())) {
			System.out.println("版本号：" + result.get("VERSION_ID").toString());
			// 服务器版本
			try {
				// A non-numeric VERSION_ID is caught and ignored, which leaves versionId unchanged
				// (0 at first) and the remark unset.
				uc.versionId = Integer.parseInt(result.get("VERSION_ID").toString());
				AppState.getInstance().setRemark(result.get("VERSION_ID").toString());
			} catch (Exception e) {}

			// 从服务器获得的链接
			String url = result.get("URL").toString();
			// 获取更新内容
			String[] evaluate = (String[]) result.get("funcs");

			// If the local code is at least versionId, onUpToDate runs. Otherwise an apk already
			// on storage is installed directly, else the prompt lists funcs and offers URL.
			if (uc.isLatestVersion()) {	
				if (uc.callback != null) {
					uc.callback.onUpToDate();
				}
			} else {
				/*判断是否已经下载过该版本了*/
				if (uc.isApkDownloaded()) { // 已经下载过，则直接执行安装操作
					uc.installApk();
				} else { // 没有下载过，则显示提示信息
					uc.showUpdateDialog(evaluate, url);
				}
			}
		} else {
			if (uc.callback != null) {
				// 如果有错误则提示错误
				uc.callback.onCheckFailed();
			}
		}
	}
}
