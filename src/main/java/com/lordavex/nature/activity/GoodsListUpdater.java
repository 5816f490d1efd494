/*
 * Applies a relation lookup result on the activity's handler thread: it dismisses the loading
 * dialog, and only when the result's "info" is "10" copies each contact's CNRT_NAME into items
 * before rebuilding the views.
 */
package com.lordavex.nature.activity;

import java.util.List;
import java.util.Map;

final class GoodsListUpdater implements Runnable {
	final LoadGoodsTask task;
	private final Map result;

	GoodsListUpdater(final LoadGoodsTask task, final Map map) {
		this.task = task;
		result = map;
	}

	@Override
	public final void run() {
		task.activity.loadingDialog.dismiss();
		if (!"10".equals(result.get("info")))
			return;
		task.activity.contactors = (List) result.get("list");
		task.activity.items = new String[task.activity.contactors.size()];
		for (int i = 0; i < task.activity.contactors.size(); i++)
			task.activity.items[i] = ((Map) task.activity.contactors.get(i)).get("CNRT_NAME")
					.toString();
		GoodsThreeG.setupViews(task.activity);
	}
}
