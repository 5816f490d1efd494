/*
 * Binds the pay-detail maps of Pay_Today_Detail to rows inflated from bba_bonc_pay_detail. Each
 * new row gets a PayDetailViewHolder stored in its tag, so recycled rows skip the view lookups.
 * The row count comes from the list passed in, while the rows are read from owner.items.
 * PayDetailHandler passes owner.items, so both read one list.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class PayDetailAdapter extends BaseAdapter {
    final Pay_Today_Detail owner;
    private Context context;
    private List items;
    
    public PayDetailAdapter(Pay_Today_Detail owner, Context context, List items) {
        super();
        this.owner = owner;
		this.context = context;
		this.items = items;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(int position) {
        // Returns the position itself as an Integer, not the row's map.
        return Integer.valueOf(position);
    }
    
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
		PayDetailViewHolder vHolder;
		// A null convertView means no row can be recycled. A row is inflated and its holder is
		// cached in the tag; otherwise the holder is read back from the tag.
		if (convertView == null) {
			v = View.inflate(context, R.layout.bba_bonc_pay_detail, null);
			vHolder = new PayDetailViewHolder(this);
			vHolder.info2View = (TextView) v.findViewById(R.id.pay_detail_info2);
			vHolder.info3View = (TextView) v.findViewById(R.id.pay_detail_info3);
			vHolder.info4View = (TextView) v.findViewById(R.id.pay_detail_info4);
			vHolder.info5View = (TextView) v.findViewById(R.id.pay_detail_info5);
			vHolder.dateView = (TextView) v.findViewById(R.id.pay_detail_date);
			v.setTag(vHolder);
		} else {
			v = convertView;
			vHolder = (PayDetailViewHolder) v.getTag();
		}
		Map item = (Map) owner.items.get(position);
		vHolder.info2View.setText((CharSequence) item.get("pay_info2"));
		vHolder.info3View.setText((CharSequence) item.get("pay_info3"));
		// The amount is wrapped in currency text, so "25" becomes "人民币25元".
		vHolder.info4View.setText("人民币" + (String) item.get("pay_info4") + "元");
		// pay_info5 must be present, since equals is called on it. "1" and "-1" have their own
		// labels, and every other value falls to the waiting label.
		if (((String) item.get("pay_info5")).equals("1")) {
			vHolder.info5View.setText("已返佣");
		} else if (((String) item.get("pay_info5")).equals("-1")) {
			vHolder.info5View.setText("返佣失败");
		} else {
			vHolder.info5View.setText("等待返佣");
		}
		// A missing pay_info6 is joined as the text "null" before the suffix.
		vHolder.dateView.setText((String) item.get("pay_info6") + "推荐");
		return v;
    }
}
