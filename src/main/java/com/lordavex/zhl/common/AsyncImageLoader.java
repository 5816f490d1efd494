/*
 * Loads drawables from URLs. loadDrawable returns a cached drawable when the shared map holds a
 * still-live soft reference for that URL. Otherwise it starts a background thread, whose handler
 * wraps the caller's callback, and returns null at once. fetchDrawable opens the URL stream and
 * decodes it, and falls back to a bundled launcher image on any exception.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.lordavex.nature.activity.R;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AsyncImageLoader extends Activity{
	//实现图片的缓存，减小开销

	static Map imageCache=new HashMap();
	private Context context;
	//创建方法，获取网络数据流，并将其封装为Drawable对象
	protected final Drawable fetchDrawable(String urlString)
	{
		Drawable drawable = null;
		try{
			URL url=new URL(urlString);
			InputStream in = url.openStream();
			try {
				drawable =Drawable
				.createFromStream(in, "src");
			} finally {
				in.close();
			}
		}catch(Exception e)
		{
			// Any failure, such as a malformed URL or an I/O error, yields the default image. This
			// reads the field set by setContext, so setContext must run before any fetch.
			drawable=context.getResources().getDrawable(R.drawable.bba_bonc_ic_launcher);//默认图片
		}
		return drawable;
	}	                                  

	public final Drawable loadDrawable(final String imageUrl,final DrawableCallback callback)
	{
		
		if(imageCache.containsKey(imageUrl))
		{
			final SoftReference<Drawable> asyncDrawable = (SoftReference<Drawable>) imageCache
			.get(imageUrl);
			// The soft reference may already be cleared; in that case control falls through and
			// the image is loaded again.
			if(asyncDrawable.get()!=null)
			{
				return asyncDrawable.get();
			}
			
		}
		
		new ImageLoadThread(this,imageUrl,new ImageHandler(this,callback)).start();
		// Null means the drawable arrives later through the callback, so callers must handle a
		// null return.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public final void setContext(Context context) {
		this.context = context;
	}
	

}
