/*
 * Three-column grid used as the bottom bar, set up once at construction. initView measures one bar
 * bitmap for the item height, splits the window width evenly across the icons, and installs the
 * adapter and click listener. show and hide toggle the adapter's second-item selection, and
 * updateBadge forwards counts only once a nonzero state is set.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;

import com.lordavex.nature.activity.R;

public class BootomBar extends GridView { //底部条布局
	int uiBarState;
	// 图标ID 套餐，订单，信息
	int[] iconIds = { R.drawable.bba_bonc_b0_selector, R.drawable.bba_bonc_b1_selector,
			R.drawable.bba_bonc_b2_selector, };
	public int totalWidth;
	int itemHeight;
	boolean visible = false;

	private GridAdapter adapter;

	Context context;

	public BootomBar(Context context){
		super(context);
		this.context=context;
		initView();
	}
	public BootomBar(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context=context;
		initView();
	}
	public BootomBar(Context context, AttributeSet attrs,
			int defStyle){
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	private void initView(){
		int barId = R.drawable.bba_bonc_b1_0;
		Resources res = context.getResources();
		Bitmap bmp = BitmapFactory.decodeResource(res, barId);
		itemHeight = bmp.getHeight();//设置每一个图片的高
		// The width comes from AppState, which must already be set in BaseActivity before
		// inflation. If it reports 0, the display width is used instead.
		totalWidth = BaseActivity.getDataHelper().getWindowWidth();
		if(totalWidth == 0)
		{
			totalWidth = ((Activity)context).getWindowManager().getDefaultDisplay()
					.getWidth();
		}
		// Example: a width of 480 across 3 icons gives 160 per column; integer division drops any
		// remainder.
		int width = totalWidth / iconIds.length;
		int cols = iconIds.length; 
		this.setNumColumns(cols);
		this.setSelector(new ColorDrawable(Color.TRANSPARENT));
		this.setGravity(Gravity.CENTER);
		this.setVerticalSpacing(0);
		adapter = new GridAdapter(context, iconIds, width, itemHeight);
		this.setAdapter(adapter);
		
		this.setOnItemClickListener(new BottomBarListener(this));
		
	}
	
	public final void show()
	{
		visible = true;
		adapter.selectSecond();
	}

	public final void setUiBarState( int state)
	{
		// State 1 is ignored, so the previous state is kept.
		if (state == 1)
		{
			return;

		}
		uiBarState=state;
		return;
	}

	public final void hide()
	{
		visible = false;
		adapter.deselectSecond();
	}

	public final void updateBadge(int count)
	{
		// uiBarState starts at 0, so badges are skipped until setUiBarState receives a value other
		// than 0 or 1.
		if (uiBarState != 0)
		{
			adapter.setBadgeCount(count);
		}
	}

}
