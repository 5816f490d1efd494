package com.lordavex.nature.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;

final class LoadImagesTask implements Runnable
{
    LoadImagesTask(MyRecommend activity)
    {
    	this.activity = activity;
    }

    public final void run()
    {
        // visibleImages needs at least items.size() entries. Each downloaded bitmap goes through
        // the activity's handler, so its ImageView is set on that handler's thread.
        for(int i = 0; i < activity.items.size(); i++)
        {
            ImageView imageview;
            String url;
            Bitmap bitmap;
            imageview =  activity.visibleImages[i];
            url =((Map)activity.items.get(i)).get("url").toString();
            bitmap = activity.downloadBitmap(url);
            activity.handler.post(new SetBitmapTask(this, imageview, bitmap));
        }
    }
    final MyRecommend activity;
  
}
