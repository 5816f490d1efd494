package com.lordavex.zhl.common;

import android.content.Context;
import android.os.Handler;

import com.lordavex.nature.activity.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's account details from the server and stores them in the AppState.
 * The result is reported back to the caller using an AccountCallback.
 * 
 */
public final class AccountLoader {
	
	AccountCallback listener;

	/**
	 * Constructor.
	 * @param context The context
	 */
	public AccountLoader(Context context) {
		
		this.context = context;
		this.session = AppState.getInstance();
	}
	
	/**
	 * If no user info with a user id is stored yet, requests the account details
	 * on a background thread, using the stored phone number and user name.
	 * Otherwise the listener is notified right away.
	 * @param listener	Callback that will receive the result
	 */
	public final void loadAccount(AccountCallback listener) {
		
		// Overwritten on every call, so a request still in flight reports to the newest listener.
		this.listener = listener;
		
		// A fetch starts only when the user info, its id, or the id text is missing or empty.
		// Otherwise onAlreadyExists runs synchronously on the caller's thread.
		if ((session.getUserInfo() == null || session.getUserInfo().getUserId() == null 
				|| session.getUserInfo().getUserId().equals(""))) {
			
			Map requestMap = new HashMap<>();
			requestMap.put("NP_INFO_TELNO", session.getUserPhone());
			requestMap.put("NP_INFO_USERNAME", session.getUserNo());

			// start the new thread
			Thread accountInfoThread = new Thread(new AccountFetchTask(this, requestMap));
			accountInfoThread.start();
		} else if (this.listener != null) {
			this.listener.onAlreadyExists();
		}
	}
	
	AppState session;
	
	/**
	 * The no-argument Handler binds to the constructing thread's looper, so the loader must be
	 * built on a thread that has one, such as the main thread.
	 */
	Handler handler = new Handler();	// Handler for posting results back to the creating thread
	
	private Context context;
}
