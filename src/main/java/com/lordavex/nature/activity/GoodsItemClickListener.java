/*
 * Opens Business_Management_Activity for a tapped MyGoods recommendation, copying the item's
 * product fields and the trimmed search phone number into the launch bundle.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final MyGoods goods;

	GoodsItemClickListener(MyGoods goods) {
		this.goods = goods;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Each value is read from the map at the tapped position in recommendItems and converted
		// with toString. Every listed key must therefore be present, and position must index that
		// list.
		Bundle localBundle = new Bundle();
		localBundle.putString("PRODUCT_ID", ((Map)goods.recommendItems.get(position)).get("PRODUCT_ID").toString());
		localBundle.putString("PRODUCT_NAME", ((Map)goods.recommendItems.get(position)).get("PRODUCT_NAME").toString());
		localBundle.putString("SPID", ((Map)goods.recommendItems.get(position)).get("SPID").toString());
		localBundle.putString("SPPID", ((Map)goods.recommendItems.get(position)).get("SPPID").toString());
		localBundle.putString("ISVAC", ((Map)goods.recommendItems.get(position)).get("ISVAC").toString());
		localBundle.putString("PRODUCT_DESC", ((Map)goods.recommendItems.get(position)).get("PRODUCT_DESC").toString());
		localBundle.putString("FEES_DESC", ((Map)goods.recommendItems.get(position)).get("FEES_DESC").toString());
		// search_tel is read from the search field when the item is tapped, not when the list was
		// built.
		localBundle.putString("search_tel", goods.searchEt.getText().toString().trim());
		goods.openActivity(Business_Management_Activity.class, localBundle);
	}
}
