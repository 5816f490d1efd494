package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

/**
 * Calls NatureClient.getGroupCustomer with the stored paging parameters and posts the reply to
 * GroupCustomer's handler as a QueryGroupResultTask.
 */
final class QueryGroupTask implements Runnable {

	private final Map params;

	final GroupCustomer owner;

	QueryGroupTask(GroupCustomer customer, Map map) {
		super();
		this.owner = customer;
		params = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.getGroupCustomer(params);
		owner.handler.post(new QueryGroupResultTask(this, map));
	}
}
