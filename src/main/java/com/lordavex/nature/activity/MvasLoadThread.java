package com.lordavex.nature.activity;

import android.view.View;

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
				if (items.size() < this.activity.pageSize) { //认为到头了
					if (this.activity.pageNo == 1 && items.size() == 0) {
						this.activity.footerProgress.setVisibility(View.GONE);
						this.activity.footerText.setText("暂无增值推荐数据");
					}
					this.activity.hasMore = true;
				} else {
					this.activity.hasMore = false;
				}
				this.activity.items.addAll(items);
				this.activity.searchHandler.sendEmptyMessage(0);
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
