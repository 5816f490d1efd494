/*
 * List adapter that shows one row per recommended product: PRODUCT_NAME is the title, and the
 * image is fetched by URL from PRODUCT_JPG or replaced by a bundled placeholder. Each row is
 * inflated once and then recycled, with a BusinessRecViewHolder kept in the row's tag. getCount
 * reads the list given to the constructor, while getView reads the owning Mvas screen's items.
 * MvasHandler passes that same items list in, so the two agree.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavex.zhl.common.AsyncImageLoader;
import com.lordavex.zhl.common.ImageViewTarget;

import java.util.List;
import java.util.Map;

final class BusinessRecAdapter extends BaseAdapter {
	private AsyncImageLoader imageLoader = new AsyncImageLoader();

	private Context context;

	private List data;

	final Mvas activity;

	public BusinessRecAdapter(Mvas activity, Context context, List data) {
		this.activity = activity;
		this.context = context;
		this.data = data;
	}

	public final int getCount() {
		return this.data.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BusinessRecViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(this.context,
					R.layout.bba_bonc_business_rec_items, null);
			// The first time a row view is used, its child views are looked up once and cached in
			// the holder, so recycled rows skip findViewById.
			holder = new BusinessRecViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.business_rec_imageView);
			holder.titleView = (TextView) convertView.findViewById(R.id.business_rec_content);
			convertView.setTag(holder);
		} else {
			holder = (BusinessRecViewHolder) convertView.getTag();
		}
		holder.titleView.setText(((Map)this.activity.items.get(position)).get("PRODUCT_NAME").toString());
		// An image is fetched only when PRODUCT_JPG is present and its text is non-empty.
		if(((Map)this.activity.items.get(position)).get("PRODUCT_JPG") != null  &&  
				!"".equals(((Map)this.activity.items.get(position)).get("PRODUCT_JPG").toString())){
			String path = "http://203.0.113.57:8088/nature-person/";
			String imageUrl = path.substring(0, 38)+ ((Map) this.activity.items.get(position)).get("PRODUCT_JPG").toString();
			// ImageViewTarget wraps this row's image view and is handed to the loader with the
			// URL; a non-null return is applied at once.
			ImageViewTarget t = new ImageViewTarget(holder.imageView);
			imageLoader.setContext(this.activity);
			Drawable drawable = imageLoader.loadDrawable(imageUrl, t);
			if (drawable != null) {
				holder.imageView.setImageDrawable(drawable);
			}
		}else{
			// Setting the placeholder here also replaces any picture left from the product a
			// recycled row showed before.
			holder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.bba_bonc_b1_0));
		}
		return convertView;
	}
}
