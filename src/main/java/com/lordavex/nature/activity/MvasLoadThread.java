/*
 * Fetches one page of the recommendation list through PersonApi off the UI thread and reports the
 * result to the Mvas screen's searchHandler. It also sets the screen's endReached flag, which
 * MvasScrollListener reads to decide whether another page may be requested.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.List;
import java.util.Map;

final class MvasLoadThread extends Thread {
	final Mvas activity;

	private final Map params;

	MvasLoadThread(final Mvas activity, final Map params) {
		this.activity = activity;
		this.params = params;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void run() {
		PersonApi personApi = PersonApi.getInstance();
		Map map = personApi.getRecommendList(this.params);
		if ("10".equals(map.get("info").toString())) {
			List<Map> items = (List) map.get("list");
			if (items != null) {
				// A short page ends paging: with a pageSize of 10, a reply of 7 items sets
				// endReached, while exactly 10 items leaves it false.
				if (items.size() < this.activity.pageSize) { //认为到头了
					this.activity.endReached = true;
				} else {
					this.activity.endReached = false;
				}
				// the list and the footer change on the UI thread, in the handler
				this.activity.searchHandler.obtainMessage(0, items).sendToTarget();
			} else {
				this.activity.searchHandler.sendEmptyMessage(2);
			}
		} else {
			if ("9".equals(map.get("info").toString())) {
				this.activity.searchHandler.sendEmptyMessage(1);
			} else if ("8".equals(map.get("info").toString())) {
				this.activity.searchHandler.sendEmptyMessage(2);
			} else {
				this.activity.searchHandler.sendEmptyMessage(3);
			}
		}
	}
}
