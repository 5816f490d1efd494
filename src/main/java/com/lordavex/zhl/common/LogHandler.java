/*
 * Main-thread handler that pushes an unread count into the shared bottom bar badge.
 */
package com.lordavex.zhl.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * log处理器
 * 
 */
final class LogHandler extends Handler{
	/**
	 * 信息处理
	 * @param msg 信息内容
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int msgCount;
		switch(msg.what){
		case 0:
            // Code 0 carries the count in its Bundle under "msg"; other codes are ignored.
            msgCount =msg.getData().getInt("msg");
            Log.e("gvBottomBar", BaseActivity.bottomBar+"");
            try{
	            // The static bottomBar stays null until some screen sets it, and the badge update
	            // is skipped then. Any exception from the update is caught and ignored.
	            if(BaseActivity.bottomBar == null){
	            	System.out.println("gvBottomBar is null");
	            }else{
	            	System.out.println("gvBottomBar not null");
	            	BaseActivity.bottomBar.updateBadge(msgCount);
	            }
            }catch(Exception e){
            }
            System.out.println("++++ msgN = " + msgCount);      
			break;
		}
	}
}
