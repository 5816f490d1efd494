package com.lordavex.nature.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class SetBitmapTask implements Runnable
{

	SetBitmapTask( LoadImagesTask loadimagestask, ImageView imageview, Bitmap bitmap1)
	{
		this.parent = loadimagestask;
	    this.view = imageview;
	    this.bitmap = bitmap1;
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
