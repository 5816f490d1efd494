/*
 * Shows a portrait, title-less guide of six full-screen images in a ViewPager, built from
 * guideImages with one ImageView per page. Back, or a left swipe of more than 50 pixels on the
 * last page, calls finishGuide, which opens LoginActivity when the "isNext" extra is true and then
 * finishes this screen. canSwipeNext stops one long drag, which produces many move events, from
 * finishing more than once, and onResume re-arms it. The activity must be started with extras,
 * since getBoolean is called on them without a null check.
 */
package com.lordavex.nature.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.lordavex.zhl.common.BaseActivity;

import java.util.ArrayList;

	public class MyGuide extends BaseActivity implements View.OnTouchListener {
		private boolean isNext;
		// 定义ViewPager对象
		private ViewPager viewPager;
		ArrayList pageViews;
		/**
		 * Only read in this class, to recognise the last page.
		 */
		int currentPage;
		private boolean canSwipeNext = true;
		// 触屏监听
		private int touchStartX = 0;
		// 导航页面
		int[] guideImages = { R.drawable.bba_bonc_1,
				R.drawable.bba_bonc_2, R.drawable.bba_bonc_3,
				R.drawable.bba_bonc_4, R.drawable.bba_bonc_5,
				R.drawable.bba_bonc_6

		};

		// 完成
		private void finishGuide() {
			if (isNext) {
				AppState.getInstance();
				
				openActivity(LoginActivity.class, null);

			}
			this.finishAndRemove();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			super.onCreate(savedInstanceState);
			this.configurePage(22);
			Bundle extras=getIntent().getExtras();
			isNext=extras.getBoolean("isNext");
			// 加载ViewPager
			viewPager = (ViewPager) findViewById(R.id.ViewPager1);
			pageViews = new ArrayList();
			for (int i = 0; i < guideImages.length; i++) {
				// 创建ImageView对象
				ImageView imageView = new ImageView(this);
				// 设置图片布局
				imageView.setLayoutParams(new TableLayout.LayoutParams(
						TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.FILL_PARENT));
				// 设置缩放样式
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// 设置图片资源
				imageView.setImageResource(guideImages[i]);
				// 添加到集合中
				pageViews.add(imageView);
			}

			// 设置适配器
			viewPager.setAdapter(new GuidePagerAdapter(this));
			viewPager.setOnTouchListener(this);
			// 设置监听
			viewPager
					.setOnPageChangeListener(new GuidePageChangeListener(this));
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finishGuide();
				break;

			}
			// After finishGuide, the key still goes to the superclass handler.
			return super.onKeyDown(keyCode, event);
		}

		// 返回该activity时会走该方法
		@Override
		protected void onResume() {
			// 触发左右滑动事件变量，动画缓冲期间，只触发一次
			canSwipeNext = true;

			super.onResume();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// 得到手指按下时屏幕的x坐标
				touchStartX = (int) event.getX();
				break;

			case MotionEvent.ACTION_MOVE:
				// The start x minus the current x is the leftward travel. For example, down at 400
				// and a move at 340 gives 60, which is over 50 and triggers.
				if (touchStartX - (event.getX()) > 50) {
					// 在最后一页向左滑动时结束引导，只触发一次
					if (currentPage == guideImages.length - 1&&canSwipeNext) {
						finishGuide();
						canSwipeNext=false;
					}

				}
			}
			// Returning false leaves the event to the ViewPager, so normal paging still works.
			return false;
		}
	}
