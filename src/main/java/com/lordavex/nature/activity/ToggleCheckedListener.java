/*
 * Ties a given LinearLayout and MyInfo's lookView to a compound button. Both become visible when
 * the button is checked, and gone, taking no space, when it is unchecked.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MyInfo info;
	private final LinearLayout layout;

	ToggleCheckedListener(MyInfo info, LinearLayout linearLayout) {
		this.info = info;
		this.layout = linearLayout;
	}

	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			layout.setVisibility(View.VISIBLE);
			info.lookView.setVisibility(View.VISIBLE);
			return;
		}
		layout.setVisibility(View.GONE);
		info.lookView.setVisibility(View.GONE);
	}
}
