package com.lordavex.nature.activity;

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
			layout.setVisibility(0);
			info.lookView.setVisibility(0);
			return;
		}
		layout.setVisibility(8);
		info.lookView.setVisibility(8);
	}
}
