/*
 * Handles a tap on a BusType list row. For a row backed by busTypeList, it wraps that row's map in
 * a one-element list and adds the owner's parentId and busName to a Bundle. It then asks the owner
 * to open MyGoods with that Bundle.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Map;

final class BusTypeItemClickListener implements AdapterView.OnItemClickListener {
	final BusType busType;
	
	BusTypeItemClickListener(BusType type) {
		super();
		busType = type;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or beyond busTypeList's size, such as an extra footer row, are ignored, so
		// get(position) stays in range.
		if (position < busType.busTypeList.size()) {
			
			Bundle bundle = new Bundle();
			bundle.putString("jumpFlag", "0");
			bundle.putBoolean("isContactor", false);
			ArrayList<Map<String, String>> tempList = new ArrayList<Map<String, String>>();
			tempList.add((Map<String, String>)busType.busTypeList.get(position));
			
			bundle.putSerializable("busType", tempList);
			bundle.putString("BST_PARENT_ID", busType.parentId);
			bundle.putString("BST_NAME", busType.busName);
			busType.openActivity(MyGoods.class, bundle);	
		} 
	}
}
