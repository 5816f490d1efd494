/*
 * Runs on MyRecommend's handler with the banner result from FetchRecommendTask. On info "10" each
 * img_url path is joined to a fixed base and stored under url in a new map, which is appended to
 * the activity's items, and then refreshImageViews is called.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

final class ProcessImageUrlsTask implements Runnable
{

	ProcessImageUrlsTask(FetchRecommendTask fr,Map map)
	{
		this.parent = fr;
		this.result = map;
	}

	public final void run()
    {
        // Only info "10" fills items. Any other value hides the loading dialog and shows a toast.
        if(result.get("info").equals("10"))
        {
        	parent.activity.loadingDialog.dismiss();
        	try {
                // img_url must be a String[]. Otherwise the exception is printed and run returns
                // without refreshing, and any maps already added stay in items.
                for(int i = 0; i < ((String[])result.get("img_url")).length; i++)
                {
                    Map map = new HashMap();
                    // 去掉地址末尾的斜杠
                    String base = "http://203.0.113.57:8088/nature-person/".substring(0, 38);
                    String adder[] = (String[])result.get("img_url");
                    map.put("url", (new StringBuilder(base)).append(adder[i]).toString());
                    parent.activity.items.add(map);
                }
                parent.activity.refreshImageViews();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                return;
            }
        } 
        else
        {
        	parent.activity.loadingDialog.dismiss();
        	Toast.makeText(parent.activity, "数据获取不到", Toast.LENGTH_SHORT).show();
        	return;
        }
    }    
	final FetchRecommendTask parent;
    private final Map result;
}
