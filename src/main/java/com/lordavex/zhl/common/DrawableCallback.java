/*
 * Receives a loaded Drawable, which ImageHandler delivers on the thread that owns that handler.
 */
package com.lordavex.zhl.common;

import android.graphics.drawable.Drawable;

/**
 * 图片回调接口
 * 
 */
public interface DrawableCallback {
	
	void onDrawableLoaded(Drawable drawable);
}
