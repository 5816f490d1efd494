/*
 * Inflates a title bar with a centre title and left and right buttons, which are wired to back and
 * goods click listeners. setTexts must be called after construction to fill it. It maps resource
 * ids to texts: 0 hides a button, and 1 on the left gives an exit button with its own background.
 * An empty title hides the whole bar.
 */
package com.lordavex.zhl.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.activity.R;

public final class TitleBar extends LinearLayout {

	// host activity
	BaseActivity activity;

	/**
	 * constructor
	 * @param activity Activity hosting the title bar
	 */
	public TitleBar(BaseActivity activity) {
		super(activity);

		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.bba_bonc_base_head, this, true);
		
		this.titleView = (TextView) findViewById(R.id.home_titletext);
		this.leftButton = (Button) findViewById(R.id.home_titleleftb);
		this.rightButton =(Button) findViewById(R.id.home_titlerightb);
	
 		System.out.println("titleLeft = " + this.leftButton);
		
		this.leftButton.setOnClickListener(new BackClickListener(this));
		this.rightButton.setOnClickListener(new GoodsClickListener(this));
	}
	
	/**
	 * 根据传入三个参数设置三个按钮的显示信息
	 * @param leftTextId 左按钮文字资源id，0 隐藏，1 显示“退出”
	 * @param titleTextId 标题文字资源id
	 * @param rightTextId 右按钮文字资源id，0 隐藏
	 */

	public void setTexts(int leftTextId,int titleTextId,int rightTextId){
		// Ids 0 and 1 become the marker strings "" and "1", which the display step below tests. So
		// a string resource whose text is empty or "1" behaves exactly like these ids.
		if(leftTextId == 0){
			this.leftText = "";
		}else if(leftTextId == 1){
			this.leftText = "1";
		}else{
			this.leftText = this.activity.getResources().getString(leftTextId);
		}
			
		if(rightTextId == 0){
			this.rightText = "";
		}else{
			this.rightText = this.activity.getResources().getString(rightTextId);
		}
		// titleTextId has no 0 case. It must name a real string resource, or getString throws.
		this.title = this.activity.getResources().getString(titleTextId);
	
		this.titleView.setText(this.title);
		
		String mLeft =  this.leftText;
		if(mLeft.equals("")){
			this.leftButton.setVisibility(View.GONE);
		}else if(mLeft.equals("1")){
					
			AppState.getInstance();
			this.leftButton.setBackgroundResource(R.drawable.bba_bonc_head_button);
			this.leftButton.setText("退出");
		}else
		{
			this.leftButton.setText(mLeft);
		}
		
		String mRight = this.rightText;
		if(mRight.equals("")){
			this.rightButton.setVisibility(View.GONE);
		}else{
			this.rightButton.setText(mRight);
		}
		
		if(this.title.equals("")){
			this.setVisibility(View.GONE);
		}
	
	}

	// Controls
	private TextView titleView;			//中标题标签
	private Button leftButton;		 		//左边的按钮
	private Button rightButton;	 		//右边的按钮
	
	private String title = "";			//标题
	private String leftText = "";
	private String rightText = "";
	private int leftState = 0;
	private int rightState = 0;

}
