/*
 * CallbackTask calls loadResult on a background thread and passes its value to onResult on the UI
 * thread.
 */
package com.lordavex.zhl.common;

/**
 * 任务回调
 * 
 */
public interface TaskCallback {
	
	String loadResult();
	
	void onResult(String result);

}
