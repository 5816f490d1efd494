/*
 * Runs on PackDetail's handler with the map from LoadPageTask. It always dismisses the loading
 * dialog first, then either loads html_url, appended to a fixed base, into the WebView when info
 * is "10", or shows a toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.Map;

 final class LoadPageResultTask  implements Runnable
{

 final LoadPageTask parent;
    
 LoadPageResultTask(LoadPageTask parent, Map map)
	{
		this.parent = parent;
	    result = map;
	}

    public final void run()
    {
    	parent.activity.loadingDialog.dismiss();
        // info must be present in the map, or this equals call throws before any toast is shown.
        if(result.get("info").equals("10"))
        {
        	String ip;
        	try {
        		ip="http://203.0.113.57:8088/nature-person/";
                // 去掉地址末尾的斜杠
                String base = ip.substring(0, ip.length() -1);
                parent.activity.webView.loadUrl((new StringBuilder(base)).append(result.get("html_url").toString()).toString());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } 
        else
        {
        	Toast.makeText(parent.activity, "数据获取不到", Toast.LENGTH_SHORT).show();
        }
    }


    private final Map result;
}
