/*
 * Background half of the account fetch: it queries account details with the stored parameters,
 * then posts the result map to the owner's handler as an AccountResultTask, so that work runs on
 * the thread that created the loader.
 */
package com.lordavex.zhl.common;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

/**
 * The network task in the AccountLoader.
 *
 */
final class AccountFetchTask implements Runnable {

	AccountFetchTask(AccountLoader loader, Map data) {
		this.owner = loader;
		this.params = data;
	}
	
	final AccountLoader owner;
	
	private final Map params;
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		try {
			@SuppressWarnings("unchecked")
			Map resultData = NatureClient.getInstance().getBaseDetailInfo(params);
			owner.handler.post(new AccountResultTask(this, resultData));
			
		} catch (Exception e) {
			// Unlike the posted result, this callback runs directly on the background thread.
			if (this.owner.listener != null) {
				this.owner.listener.onParamError();
			}
		}
	}
}
