/*
 * Main-thread handler that turns download progress codes into UI updates on the checker's progress
 * bar and text. It reads the shared fileSize and downloadedSize fields, not the message payload.
 */
package com.lordavex.zhl.common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 下载文件处理器
 * 
 */
final class DownloadHandler extends Handler {
	/** 当前更新检测器 */
	final UpdateChecker owner;
	
	/**
	 * 构造函数
	 * @param owner 当前更新检测器
	 */
	DownloadHandler(UpdateChecker owner) {
		this.owner = owner;
	}
	
	/**
	 * 处理消息
	 * @param msg 消息内容
	 */
	@Override
	public final void handleMessage(Message msg) {
		// 当前线程没有被中断，则进行消息的处理
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			// Case 0 sets the maximum and deliberately falls through to case 1, so the first
			// progress value shows at once.
			case 0:
				owner.progressBar.setMax((int) owner.fileSize);
				// 继续更新进度
			case 1:
				// Percent example: fileSize 2000 and downloadedSize 500 give 500*100/2000 = 25; a
				// zero size shows 0 to avoid dividing by zero.
				owner.progressBar.setProgress(owner.downloadedSize);
                // 计算当前进度的百分比数值
				int percent = (int) owner.fileSize == 0 ? 0 : owner.downloadedSize * 100 / (int) owner.fileSize;
                // 在进度框中显示百分比
				owner.progressText.setText(percent + "%");
				break;
			case 2:
				// The flag is set before the completion task is posted, so it already reads true
				// when installation runs.
				owner.downloadFinished = true;
				owner.onDownloadComplete();
				break;
			// The error text travels in the message Bundle under "error".
			case -1:
				// 如果发生异常就弹出提示
				String error = msg.getData().getString("error");
				Toast.makeText(owner.context, error, Toast.LENGTH_LONG).show();
				break;
			}
		}

		super.handleMessage(msg);
	}
}
