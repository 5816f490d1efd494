/*
 * Fetches the relation list, then posts a GoodsListUpdater with the result to the activity's
 * handler so the update runs there.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class LoadGoodsTask implements Runnable {
	final GoodsThreeG activity;

	LoadGoodsTask(final GoodsThreeG activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Map info = PersonApi.getInstance().getRelation();
		activity.handler.post(new GoodsListUpdater(LoadGoodsTask.this, info));
	}
}
