/*
 * Runs a TaskCallback's loadResult on the AsyncTask background thread and hands the string to
 * onResult on the UI thread. Call setCallback before execute.
 */
package com.lordavex.zhl.common;

import android.os.AsyncTask;

/**
 * 任务
 * 
 */
public final class CallbackTask extends AsyncTask {
	
	private TaskCallback callback;
	/**
	 * Result used when no callback was set; in that case nobody is notified.
	 */
	private String defaultResult = "1";
		
	public final void setCallback(TaskCallback callback) {
		this.callback = callback;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return callback != null ? callback.loadResult() : defaultResult;
	}
	
	@Override
	protected final void onPostExecute(Object o) {
		super.onPostExecute((String)o);
		if (callback != null) {
			// The object is cast to String, so loadResult's value reaches onResult unchanged.
			callback.onResult((String)o);
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
