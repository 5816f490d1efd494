/*
 * Adapts an ImageView to DrawableCallback: each loaded drawable is set as the view's image,
 * replacing what it showed.
 */
package com.lordavex.zhl.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget implements DrawableCallback {
	
	public ImageViewTarget(ImageView view) {
		this.imageView = view;
	}
	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		
		this.imageView.setImageDrawable(drawable);
	}
	
	private ImageView imageView;
}
