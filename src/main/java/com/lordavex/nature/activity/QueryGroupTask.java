package com.lordavex.nature.activity;

import com.lordavex.nature.api.NatureClient;

import java.util.Map;

final class QueryGroupTask implements Runnable {

	private final Map result;

	final GroupCustomer owner;

	QueryGroupTask(GroupCustomer groupcustomer, Map map) {
		super();
		this.owner = groupcustomer;
		result = map;
	}

	@Override
	public final void run() {
		NatureClient.getInstance();
		Map map = NatureClient.getGroupCustomer(result);
		owner.handler.post(new QueryGroupResultTask(this, map));
	}
}
