/*
 * Worker thread that fetches one image, caches it and hands it to a handler for delivery on that
 * handler's thread.
 */
package com.lordavex.zhl.common;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * 图片加载线程
 * 
 */
final class ImageLoadThread extends Thread {
	/** 当前加载器 */
	final AsyncImageLoader owner;
	
	/** 请求响应链接 */
	private final String url;

	/** 消息处理器 */
	private final Handler handler;
	
	/**
	 * 构造函数
	 * @param owner 当前加载器
	 * @param url 请求响应链接
	 * @param handler 消息处理器
	 */
	ImageLoadThread(AsyncImageLoader owner, String url, Handler handler) {
		this.owner = owner;
		this.url = url;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Drawable drawable = owner.fetchDrawable(url);
		// The shared static cache holds a SoftReference keyed by URL, so the collector may reclaim
		// the image under memory pressure. The cache is written before the message is sent, so a
		// later lookup can hit it.
		AsyncImageLoader.imageCache.put(url, new SoftReference<Drawable>(drawable));
		// what is 0 and obj is the drawable; ImageHandler reads only obj.
		Message message = handler.obtainMessage(0, drawable);
		handler.sendMessage(message);
	}
}
