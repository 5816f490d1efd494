package com.lordavex.nature.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;

final class LoadImagesTask implements Runnable
{
    LoadImagesTask(MyRecommend myrecommend)
    {
    	this.activity = myrecommend;
    }

    public final void run()
    {
        // visibleImages needs at least items.size() entries. Each downloaded bitmap goes through
        // the activity's handler, so its ImageView is set on that handler's thread.
        for(int i = 0; i < activity.items.size(); i++)
        {
            ImageView imageview;
            String s;
            Bitmap bitmap1;
            imageview =  activity.visibleImages[i];
            s =((Map)activity.items.get(i)).get("url").toString();
            bitmap1 = activity.downloadBitmap(s);
            activity.handler.post(new SetBitmapTask(this, imageview, bitmap1));
        }
    }
    final MyRecommend activity;
  
}
