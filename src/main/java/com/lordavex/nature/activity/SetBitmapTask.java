package com.lordavex.nature.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class SetBitmapTask implements Runnable
{

	SetBitmapTask( LoadImagesTask parent, ImageView view, Bitmap bitmap)
	{
		this.parent = parent;
	    this.view = view;
	    this.bitmap = bitmap;
	}

	/**
	 * Runs on the activity handler's thread and sets one bitmap downloaded by LoadImagesTask.
	 */
	public final void run()
    {
        view.setImageBitmap(bitmap);
    }

    private final ImageView view;
    private final Bitmap bitmap;
    final LoadImagesTask parent;

}
