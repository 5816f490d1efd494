/*
 * Runs on the loader's handler thread and turns the fetched result map into session state and a
 * listener callback. The "info" entry picks the branch: "10" builds an AppParams from the map,
 * stores it in the session and calls onLoginSuccess, while "8", "9" and any other value call
 * onNoData, onParseError and onNetworkError. The session is updated even when no listener is set.
 */
package com.lordavex.zhl.common;

import java.util.Map;

/**
 * Result of passing the user and number query.
 * This reacts to the result from the network thread by building an AppParams object 
 * and passing it to the AppState class.
 * 
 */
final class AccountResultTask implements Runnable {
	
	AccountResultTask(AccountFetchTask task, Map data) {
		this.fetchTask = task;
		this.result = data;
	}

	final AccountFetchTask fetchTask;
	
	private final Map result;

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		// construct app parameter object from result map
		if ("10".equals(this.result.get("info").toString()) ) {
			
			AppParams params = new AppParams();
			// With info "10", the reply must hold each of these keys, because a missing entry
			// makes its toString call throw and nothing is stored.
			params.setUserId(result.get("NP_INFO_ID").toString());
			params.setPoints(result.get("NP_INFO_POINT").toString());
			params.setStatus(result.get("NP_INFO_STATUS").toString());
			params.setPhoneNo(result.get("NP_INFO_TELNO").toString());
			params.setEmail(result.get("NP_EMAIL").toString());
			params.setPassword(result.get("NP_INFO_PWD").toString());
			params.setUserType(result.get("NP_TYPE").toString());
			// The bank and identity fields are filled only when accountInfo equals "10". Otherwise
			// they stay unset and loggedIn is false.
			if (result.get("accountInfo").equals("10"))
			{
				
				System.out.println("accountInfo SUCCESS");
				params.setLoggedIn(true);
				params.setBankName(result.get("NP_DETAIL_BANKNAME").toString());
				params.setBankAccount(result.get("NP_DETAIL_BANKNO").toString());
				params.setIdNumber(result.get("NP_DETAIL_IDNO").toString());
				params.setAccountName(result.get("NP_DETAIL_NAME").toString());
				params.setTaobaoNo(result.get("NP_DETAIL_TAOBAONO").toString());		
				
			}else
			{
				params.setLoggedIn(false);
				System.out.println("accountInfo NOT EXIST");
			}
			// The session is stored before the listener is told, so onLoginSuccess can already
			// read the new user info.
			this.fetchTask.owner.session.setUserInfo(params);
			
			if (this.fetchTask.owner.listener != null) {
				this.fetchTask.owner.listener.onLoginSuccess();
			}
		} else if ("8".equals(this.result.get("info").toString())) {
			
			if (this.fetchTask.owner.listener != null) {
				this.fetchTask.owner.listener.onNoData();
			}
		} else if ("9".equals(this.result.get("info").toString())) {
			
			if (this.fetchTask.owner.listener != null) {
				this.fetchTask.owner.listener.onParseError();
			}
		} else {
			if (this.fetchTask.owner.listener != null) {
				this.fetchTask.owner.listener.onNetworkError();
			}
		}
	}
}
