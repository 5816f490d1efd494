/*
 * Checks the server for a newer app build and guides the update. checkVersion runs
 * VersionFetchTask on a new thread, which posts the reply through handler to VersionResultTask.
 * That task then reports up to date, installs an apk already on storage, or shows the update
 * prompt. DownloadHandler reads fileSize and downloadedSize to drive the dialog from
 * createDownloadDialog. The context must be an Activity, and the checker must be built on a thread
 * with a Looper, because handler is created during construction.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.activity.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新检查器
 * 
 */
public final class UpdateChecker {
	/** 活动上下文 */
	Context context; 
	
	/** 更新回调接口 */
	UpdateCallback callback;
	
	/** 下载进度条 */
	ProgressBar progressBar; 
	
	/** 下载进度文本 */
	TextView progressText; 
	
	/** 提示选择的版本对话框 */
	AlertDialog updateDialog; 
	
	/** 版本号 */
	int versionId = 0; 
	
	/**
	 * Total download size, used by DownloadHandler as the progress maximum and percentage divisor
	 * after narrowing to int.
	 */
	long fileSize; 
	
	/**
	 * Progress so far, in the same unit as fileSize.
	 */
	int downloadedSize; 
	/**
	 * Static flag that installApk sets to 1; nothing in this class clears it.
	 */
	public static int installing = 0;
	
	/**
	 * Set true by DownloadHandler when code 2 arrives.
	 */
	public boolean downloadFinished = false; 	
	
	/**
	 * 构造函数
	 * @param context 当前活动上下文
	 * @param callback 更新回调接口
	 */
	public UpdateChecker(Context context, UpdateCallback callback) {
		// Field initializers, including handler, run before this body, so the DownloadHandler is
		// bound to the calling thread's Looper even before context is set.
		this.context = context;
		this.callback = callback;
	}
	
	// 处理消息的handler
	Handler handler = new DownloadHandler(this);
	
	/**
	 * 显示新版本提示对话框
	 * @param evaluate 更新内容
	 * @param url 下载链接
	 */
	final void showUpdateDialog(String[] evaluate, String url) {
		// 创建一个内容
		String content = "";
		// Example: evaluate {"A","B"} yields "更新内容有：\n1、A\n2、B" after the trailing newline is cut.
		// A null or empty array leaves the message blank.
		if (evaluate != null && evaluate.length > 0) {
			content += "更新内容有：" + "\n";
			for (int i = 0; i < evaluate.length; i++) {
				content += (i + 1) + "、" + evaluate[i] + "\n";
			}
			content = content.substring(0, content.length() - 1);
		}
		// 创建一个dialog
		updateDialog = new AlertDialog.Builder(context).create();
		// 设置标题
		updateDialog.setTitle("WO的外快有新版本");
		// 设置提示内容
		updateDialog.setMessage(content);
		// 设置按钮
		updateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "马上更新", new DownloadClickListener(this, url));
		// The dialog is not cancelable, so one of these two buttons is the only way out.
		updateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "以后更新", new CancelClickListener(this));
		// 设置为不可取消
		updateDialog.setCancelable(false);
		// 显示更新提示的对话框
		updateDialog.show();
	}
	
	/**
	 * 判断本地版本是否不低于服务器版本
	 * @return 是否为最新版本
	 */
	final boolean isLatestVersion() {
		// 本地版本
		System.out.println("本地版本号：" + AppInfoHelper.getVersionCode(context));
		// Equal versions count as latest, and a versionId still at 0 counts as latest whenever the
		// local code is 0 or more.
		return versionId <= AppInfoHelper.getVersionCode(context);
	}
	
	/**
	 * 判断是否已经下载过该版本
	 * @return 安装包是否存在
	 */
	final boolean isApkDownloaded() {
		// The name embeds versionId, e.g. 12 gives a name ending "_12.apk" in the external storage
		// root; installApk builds the same path.
		File file = new File(Environment.getExternalStorageDirectory(), "wodewaikuai_" + versionId + ".apk");
		return file.exists();
	}
	
	/*-----------------------下面为安装时更新------------------------*/
	/**
	 * 创建下载对话框
	 * @param id 对话框id
	 * @return 对话框
	 */
	public final Dialog createDownloadDialog(int id) {
		// Only id 0 is built, matching the dismissDialog(0) in DownloadCompleteTask; any other id
		// returns null.
		if (id == 0) {
			// 生成对话框的
			LayoutInflater inflater = LayoutInflater.from(context);
			final View dialogView =inflater.inflate(R.layout.bba_bonc_download, null);
			// The 400 px width is only a hint; the window width set below takes precedence.
			dialogView.setLayoutParams(new ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 生成dialogInterface对象
			Dialog dialog = new Dialog(context);
			dialog.setTitle("文件下载");
			dialog.setCancelable(false);
			// 　设置dialogInterface的视图
			dialog.setContentView(dialogView);
						
			/*窗口自动缩放*/
			Window window = dialog.getWindow();
			Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Example: a 720-wide display gives a 468-wide dialog, since 720 × 0.65 = 468.
			layoutParams.width = (int)(display.getWidth() * 0.65);
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
			
			// 得到进度条
			progressBar = (ProgressBar) dialogView.findViewById(R.id.down_pb);
			// 得到进度文本
			progressText = (TextView) dialogView.findViewById(R.id.tv);
			// progressBar and progressText are assigned only here, so this dialog must exist
			// before DownloadHandler gets progress messages.
			return dialog;
		}

		return null;
	}

	/**
	 * 检查更新
	 */
	public final void checkVersion() {
		// 用来存储请求的参数
		Map<String, Object> map = new HashMap<String, Object>();
		// Fixed request parameters; the map goes to the worker thread and is not touched again
		// here.
		map.put("DEVICE", "android");
		AppState.getInstance();
		map.put("PLATFORM_ID", "360safe");

		// 用java线程
		new Thread(new VersionFetchTask(this, map)).start();
	}
	
	/**
	 * 下载完成后在主线程处理
	 */
	final void onDownloadComplete() {
		// handler posts to its own Looper thread, so the completion steps run there whichever
		// thread reports the finish.
		handler.post(new DownloadCompleteTask(this));
	}
	
	/**
	 * 安装应用
	 */
	public final void installApk() {
		System.out.println("安装apk........");
		installing = 1;
		String savePath = Environment.getExternalStorageDirectory() + "/wodewaikuai_" + versionId + ".apk";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The package MIME type lets the system installer take the view intent; the path must
		// match the one isApkDownloaded checks.
		intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
		((Activity)context).startActivityForResult(intent, 0);
	}
}
