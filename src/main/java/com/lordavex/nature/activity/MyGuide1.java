/*
 * Shows the same guide as MyGuide through ScrollLayout1 instead of a ViewPager: this activity
 * registers itself as the layout's PageListener, and every onPageChange call runs finishGuide.
 * finishGuide opens LoginActivity when the "isNext" extra is true and then finishes this screen,
 * and the back key does the same. The activity needs intent extras, because "isNext" is read from
 * them without a null check.
 */
package com.lordavex.nature.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.PageListener;
import com.lordavex.zhl.common.ScrollLayout1;

public class MyGuide1 extends BaseActivity implements View.OnTouchListener,
		PageListener {
	private boolean isNext;

	// 触屏监听
	private int touchStartX = 0;
	private ScrollLayout1 scrollLayout;
	private boolean canSwipeNext = true;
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
	public final void onPageChange() {
		finishGuide();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		configurePage(22);

		// 初始化屏幕容器
		scrollLayout = (ScrollLayout1) findViewById(R.id.ScrollLayoutTest);
		// The listener is registered before the extras are read, so a page change arriving earlier
		// would see isNext as false.
		scrollLayout.setScreenListener(this);

		Bundle extras = getIntent().getExtras();
		isNext = extras.getBoolean("isNext");

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finishGuide();
			break;

		}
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

		// Touches are not consumed, so ScrollLayout1 keeps its own touch handling.
		return false;
	}
}
