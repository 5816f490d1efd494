/*
 * Feeds MyGoods' recommended products into a list, one row per product showing its name and
 * picture. Rows are inflated once and reused through a GoodsRecViewHolder stored in the row's tag.
 * Pictures go through AsyncImageLoader with an ImageViewTarget wrapping the row's image view, and
 * a bundled placeholder covers products with no picture.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavex.nature.R;
import com.lordavex.zhl.common.AsyncImageLoader;
import com.lordavex.zhl.common.ImageViewTarget;

import java.util.List;
import java.util.Map;

final class GoodsRecAdapter extends BaseAdapter
{
  final MyGoods goods;
  private Context context;
  /**
   * items only sets the row count. Row data is read from goods.recommendItems, so the two lists
   * must stay the same length.
   */
  private List items;
  private AsyncImageLoader imageLoader = new AsyncImageLoader();
  
  public GoodsRecAdapter(MyGoods goods, Context context, List items)
  {
    this.goods = goods;
    this.context = context;
    this.items = items;
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    // Returns the boxed position, not the product map.
    return Integer.valueOf(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GoodsRecViewHolder holder;
    if (convertView == null)
    {
      convertView = View.inflate(this.context, R.layout.bba_bonc_business_rec_items, null);
      holder = new GoodsRecViewHolder(this);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.business_rec_imageView));
      holder.contentView = ((TextView)convertView.findViewById(R.id.business_rec_content));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GoodsRecViewHolder)convertView.getTag();
    }
    // Each row map needs a non-null PRODUCT_NAME, or toString throws.
    holder.contentView.setText(((Map)this.goods.recommendItems.get(position)).get("PRODUCT_NAME").toString());
    // A missing or empty PRODUCT_JPG falls through to the placeholder below.
    if ((((Map)this.goods.recommendItems.get(position)).get("PRODUCT_JPG") != null)
        && (!"".equals(((Map)this.goods.recommendItems.get(position)).get("PRODUCT_JPG").toString())))
    {
      // The address is a fixed server prefix, cut to its first 38 characters, followed by the
      // PRODUCT_JPG path.
      String url = "http://203.0.113.57:8088/nature-person/".substring(0, 38) + ((Map)this.goods.recommendItems.get(position)).get("PRODUCT_JPG").toString();
      ImageViewTarget target = new ImageViewTarget(holder.imageView);
      // The loader's context is set again to the activity on every row.
      this.imageLoader.setContext(this.goods);
      Drawable drawable = this.imageLoader.loadDrawable(url, target);
      // A null drawable leaves whatever the recycled image view already showed.
      if (drawable != null) {
        holder.imageView.setImageDrawable(drawable);
      }
    }
    else
    {
      // Setting the placeholder also clears a picture left over from a reused row.
      holder.imageView.setImageDrawable(this.goods.getResources().getDrawable(R.drawable.bba_bonc_b1_0));
    }
    return convertView;
  }
}
