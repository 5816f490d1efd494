/*
 * Click handler that makes the BusType screen open ActivityDetail, passing null in place of
 * extras.
 */
package com.lordavex.nature.activity;

import android.view.View;

final class BusTypeClickListener implements View.OnClickListener {
	final BusType activity;

	BusTypeClickListener(final BusType activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.openActivity(ActivityDetail.class, null);
	}
}
