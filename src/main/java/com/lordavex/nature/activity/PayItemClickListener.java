/*
 * Opens Pay_Today_Detail for a tapped month row, copying seven month_info values from that row's
 * map in owner.dataList into info keys.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class PayItemClickListener implements AdapterView.OnItemClickListener {
	final MyPay owner;

	PayItemClickListener(MyPay pay) {
		super();
		owner = pay;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or beyond dataList's size, such as a footer row, are ignored so
		// get(position) stays in range.
		if (position < owner.dataList.size()) {
			Bundle bundle = new Bundle();
			bundle.putString("info1", (String) ((Map) owner.dataList.get(position)).get("month_info1"));
			bundle.putString("info2", (String) ((Map) owner.dataList.get(position)).get("month_info2"));
			// Keys are remapped, not matched by number: month_info5 goes to info3, month_info7 to
			// info4, month_info8 to info5, month_info6 to info6, and month_info9 to info9.
			bundle.putString("info3", (String) ((Map) owner.dataList.get(position)).get("month_info5"));
			bundle.putString("info4", (String) ((Map) owner.dataList.get(position)).get("month_info7"));
			bundle.putString("info5", (String) ((Map) owner.dataList.get(position)).get("month_info8"));
			bundle.putString("info6", (String) ((Map) owner.dataList.get(position)).get("month_info6"));
			bundle.putString("info9", (String) ((Map) owner.dataList.get(position)).get("month_info9"));
			
			owner.openActivity(Pay_Today_Detail.class, bundle);
		}
	}
}
