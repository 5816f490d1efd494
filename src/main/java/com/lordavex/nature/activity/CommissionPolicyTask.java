package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class CommissionPolicyTask implements Runnable {
	final CommissionPolicy policy;

	CommissionPolicyTask(CommissionPolicy paramCommissionPolicy) {
		policy = paramCommissionPolicy;
	}

	@Override
	public final void run() {
		NatureClient localNatureClient = NatureClient.getInstance();
		Map localMap = NatureClient.getCommissionPolicy();
		policy.handler5.post(new CommissionPolicyResultTask(this, localMap));
	}
}
