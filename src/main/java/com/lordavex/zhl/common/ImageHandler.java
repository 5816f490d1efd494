/*
 * Delivers an image loaded off-thread to its DrawableCallback, on the thread this handler belongs
 * to. It ignores the message code.
 */
package com.lordavex.zhl.common;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * 图片处理器
 * 
 */
final class ImageHandler extends Handler {
	/** 当前加载器 */
	final AsyncImageLoader owner;
	
	/** 当前回调接口 */
	private final DrawableCallback callback;
	
	/**
	 * 构造函数
	 * @param owner 当前加载器
	 * @param callback 当前回调接口
	 */
	ImageHandler(AsyncImageLoader owner, DrawableCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	/**
	 * 处理信息
	 * @param msg 信息内容
	 */
	@Override
	public final void handleMessage(Message msg) {
		// msg.obj is the Drawable that ImageLoadThread placed via obtainMessage(0, drawable).
		callback.onDrawableLoaded((Drawable) msg.obj);
	}
}
