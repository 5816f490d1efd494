/*
 * Opens MvasRecommend for the tapped product. It passes on the screen's BST_PARENT_ID extra, the
 * trimmed search text as search_tel, isContactor set to false, and a one-element list holding the
 * tapped item under busType.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class MvasItemClickListener implements AdapterView.OnItemClickListener {
	final Mvas activity;

	MvasItemClickListener(final Mvas activity) {
		this.activity = activity;
	}

	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Bundle bundle = new Bundle();
		// Assumes the Mvas screen was started with extras, because getExtras returns null for an
		// intent that has none.
		Bundle bundle2 = this.activity.getIntent().getExtras();
		String bstParentId = bundle2.getString("BST_PARENT_ID");
		bundle.putString("BST_PARENT_ID", bstParentId);
		bundle.putString("search_tel", this.activity.searchInput.getText()
				.toString().trim());
		bundle.putBoolean("isContactor", false);
		List busType = new ArrayList();
		busType.add(this.activity.items.get(position));
		// The list is stored as Serializable, so the item it holds has to be serializable as well.
		bundle.putSerializable("busType", (Serializable) busType);

		this.activity.openActivity(MvasRecommend.class, bundle);
	}
}
