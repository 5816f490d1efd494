/*
 * Worker runnable that calls NatureClient.getCommissionPolicy off the UI thread, then posts a
 * CommissionPolicyResultTask with the returned map onto the CommissionPolicy screen's handler.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class CommissionPolicyTask implements Runnable {
	final CommissionPolicy policy;

	CommissionPolicyTask(CommissionPolicy policy) {
		this.policy = policy;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map result = NatureClient.getCommissionPolicy();
		policy.handler.post(new CommissionPolicyResultTask(this, result));
	}
}
