/*
 * Toggles the hidden flag of one entry on the GoodsThreeG screen when its control is tapped. An
 * entry whose name and phone are both empty is left alone.
 */
package com.lordavex.nature.activity;

import android.view.View;

final class GoodsCheckClickListener implements View.OnClickListener {
	final GoodsThreeG activity;

	GoodsCheckClickListener(GoodsThreeG activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		int flag = Integer.parseInt(v.getTag().toString());
		// 标签值除以10再减1即为条目位置
		int pos = flag / 10 - 1;
		if (activity.isNameEmpty(pos) && activity.isPhoneEmpty(pos)) {
			return;
		} else {
			// The stored flag is flipped first, and that new value is then applied to the entry's
			// views.
			activity.hideFlags.set(pos,!((Boolean) activity.hideFlags.get(pos)));
			activity.setItemHidden(((Boolean) activity.hideFlags.get(pos)).booleanValue(), pos);
		}

	}
}
