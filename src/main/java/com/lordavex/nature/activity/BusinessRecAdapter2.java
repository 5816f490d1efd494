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

final class BusinessRecAdapter2 extends BaseAdapter
{
  final MyGoods goods;
  private Context context;
  private List items;
  private AsyncImageLoader imageLoader = new AsyncImageLoader();
  
  public BusinessRecAdapter2(MyGoods paramMyGoods, Context paramContext, List paramList)
  {
    this.goods = paramMyGoods;
    this.context = paramContext;
    this.items = paramList;
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BusinessRecViewHolder2 localBusinessRecViewHolder2;
    if (paramView == null)
    {
      paramView = View.inflate(this.context, R.layout.bba_bonc_business_rec_items, null);
      localBusinessRecViewHolder2 = new BusinessRecViewHolder2(this);
      localBusinessRecViewHolder2.imageView = ((ImageView)paramView.findViewById(R.id.business_rec_imageView));
      localBusinessRecViewHolder2.contentView = ((TextView)paramView.findViewById(R.id.business_rec_content));
      paramView.setTag(localBusinessRecViewHolder2);
    }
    else
    {
      localBusinessRecViewHolder2 = (BusinessRecViewHolder2)paramView.getTag();
    }
    localBusinessRecViewHolder2.contentView.setText(((Map)this.goods.recommendItems.get(paramInt)).get("PRODUCT_NAME").toString());
    if ((((Map)this.goods.recommendItems.get(paramInt)).get("PRODUCT_JPG") != null)
        && (!"".equals(((Map)this.goods.recommendItems.get(paramInt)).get("PRODUCT_JPG").toString())))
    {
      String url = "http://203.0.113.57:8088/nature-person/".substring(0, 38) + ((Map)this.goods.recommendItems.get(paramInt)).get("PRODUCT_JPG").toString();
      ImageViewTarget target = new ImageViewTarget(localBusinessRecViewHolder2.imageView);
      this.imageLoader.setContext(this.goods);
      Drawable drawable = this.imageLoader.loadDrawable(url, target);
      if (drawable != null) {
        localBusinessRecViewHolder2.imageView.setImageDrawable(drawable);
      }
    }
    else
    {
      localBusinessRecViewHolder2.imageView.setImageDrawable(this.goods.getResources().getDrawable(R.drawable.bba_bonc_b1_0));
    }
    return paramView;
  }
}
