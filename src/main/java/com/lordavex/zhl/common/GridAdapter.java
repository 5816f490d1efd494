package com.lordavex.zhl.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavex.nature.activity.R;

/**
 * One view per icon is built up front, and those same views are handed out; getView never
 * inflates.
 */
public final class GridAdapter extends BaseAdapter {

	private Context context;
	//保存View的按钮数组
	private RelativeLayout[] buttons;
	
	/**
	 * iconIds holds one image resource id per cell. width and height size every cell alike.
	 */
	public GridAdapter(Context context,int[] iconIds,int width,int height) {
		this.context = context;

		//将菜单按钮数组创建构造函数所传递数组大小的View实例
		buttons = new RelativeLayout[iconIds.length];
		//对每个菜单进行单独的设置
		for (int i = 0; i < iconIds.length; i++) {
			//导入菜单按钮的View
			buttons[i] = (RelativeLayout) View.inflate(this.context, R.layout.bba_bonc_gridbutton, null);
			//按钮大小
			buttons[i].setLayoutParams(new AbsListView.LayoutParams(width, height));
			//菜单背景透明
			buttons[i].setBackgroundResource(0);
			
			((ImageView) buttons[i].findViewById(R.id.grid_i)).setImageResource(iconIds[i]);
			((TextView) buttons[i].findViewById(R.id.grid_t)).setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		return buttons.length;
	}

	@Override
	public Object getItem(int position) {
		// The position itself is the item, so callers get an Integer rather than data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each position always gets its own prebuilt button, whatever view the grid offers for reuse.
		return buttons[position];
	}
	
	public void selectSecond(){
		// Requires at least two cells, or an ArrayIndexOutOfBoundsException is thrown.
		buttons[1].findViewById(R.id.grid_i).setSelected(true);
	}
	
	public void setBadgeCount(int count){
		// The badge sits on the first cell, and both branches replace the icon given in iconIds[0].
		// A count of zero or less hides the number.
		TextView numberText = (TextView)buttons[0].findViewById(R.id.grid_num);
		ImageView iconImage = (ImageView)buttons[0].findViewById(R.id.grid_i);
		if(count<=0){
			numberText.setVisibility(View.GONE);
			iconImage.setImageResource(R.drawable.bba_bonc_b0_selector);
		}else{
			numberText.setVisibility(View.VISIBLE);
			iconImage.setImageResource(R.drawable.bba_bonc_b01_selector);
			numberText.setText(count+"");
		}
	}
	
	public void deselectSecond(){
		buttons[1].findViewById(R.id.grid_i).setSelected(false);
	}
}
