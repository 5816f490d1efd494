/*
 * Horizontal pager. Children are laid out side by side, each measured to this view's exact size,
 * and the content moves in steps of the view's width. Dragging moves the content with the finger;
 * on release a fast fling moves one screen left or right, and a slow release snaps to the nearest
 * screen. A Scroller animates each snap through computeScroll. While autoScroll is true, a
 * ScrollHandler is sent message 2 after each snap and on attach, and message 1 on each touch. This
 * view takes touches from its children only after a horizontal move beyond the touch slop.
 */
package com.lordavex.zhl.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup {
	/**
	 * Animates snaps; computeScroll copies its current position into the view's scroll offset on
	 * each frame.
	 */
	private Scroller scroller;
	/**
	 * Index of the screen last snapped to. onMeasure scrolls to currentScreen * width, so a size
	 * change keeps this screen in view.
	 */
	private int currentScreen;
	private float downX;
	private int startScreen = 0;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	private int touchSlop;
	private float downY;
	/**
	 * REST lets children receive the gesture; SCROLLING makes onInterceptTouchEvent take it for
	 * this view.
	 */
	private int touchState = TOUCH_STATE_REST;
	private VelocityTracker velocityTracker;
	private ScreenListener screenListener;
	/** 是否允许自动滚屏 **/
	public boolean autoScroll = true;
	/** 自动滚屏的方向 **/
	int snapDirection = 2;

	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		currentScreen = startScreen;
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// Auto-scroll messages are posted 3000 ms after attach or after a snap.
		autoScrollDelay = 3 * 1000;
	}

	public final int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Clamps the index to the child range: with three children, 5 becomes 2 and -1 becomes 0, and
	 * with no children any index becomes 0. The duration is twice the pixel distance in
	 * milliseconds, so a 480-pixel move takes 960 ms. If the content already sits at the target
	 * offset, nothing happens and no message is posted.
	 */
	public final void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (getScrollX() != (whichScreen * getWidth())) {
			final int delta = whichScreen * getWidth() - getScrollX();
			scroller.startScroll(
					getScrollX(),
					0,
					delta,
					0,
					Math.abs(delta) * 2);
			if (whichScreen != currentScreen) {
				if (screenListener != null) {
				}
			}
			// currentScreen is updated at once, before the animation ends, so getCurrentScreen
			// already reports the target while the move is still running.
			currentScreen = whichScreen;
			// The redraw calls computeScroll, which drives the animation frame by frame.
			invalidate(); // Redraw the layout
			if (autoScroll) {
				// 重置自动滚动 handler
				handler.sendMessageDelayed(
						handler.obtainMessage(2),
						autoScrollDelay);
			}
		}
	}

	/**
	 * 添加滚屏变化监听器
	 * 
	 * @param listener
	 */
	public final void setScreenListener(ScreenListener listener) {
		screenListener = listener;
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns false once the animation has finished, which ends the
		// postInvalidate loop.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/** 定时滚屏 handler **/
	Handler handler = new ScrollHandler(this);

	/** 自动滚动延迟 **/
	int autoScrollDelay;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			// 重置自动滚屏 handler
			handler.sendMessageDelayed(
					handler.obtainMessage(2),
					autoScrollDelay);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 停止自动滚屏, 重新显示时 onAttachedToWindow 再启动
		handler.removeMessages(2);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.e("ScrollLayout", "onInterceptTouchEvent-slop:" + touchSlop);
		final int action = ev.getAction();
		// Once a drag has started, later MOVE events are taken without checking the distance
		// again.
		if ((action == MotionEvent.ACTION_MOVE)
				&& (touchState != TOUCH_STATE_REST)) {
			return true;
		}
		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			// A press while a snap animation is still running counts as scrolling, so the touch
			// grabs the moving pages instead of reaching a child.
			touchState = scroller.isFinished() ? TOUCH_STATE_REST
					: TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			final int xDiff = (int) Math.abs(downX - x);
			// Only horizontal distance is compared, so a vertical move of any size leaves the
			// gesture with the children.
			if (xDiff > touchSlop) {
				touchState = TOUCH_STATE_SCROLLING;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = TOUCH_STATE_REST;
			break;
		}
		return touchState != TOUCH_STATE_REST;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed left to right from x 0 at their measured widths, and GONE children
		// take no space. For example, three children 480 wide sit at 0, 480 and 960. Positions are
		// recomputed only when this view's bounds changed.
		if (changed) {
			int childLeft = 0;
			final int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View childView = getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0,
							childLeft + childWidth,
							childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Both dimensions must be EXACTLY, such as a fixed size; a width or height measured
		// AT_MOST or UNSPECIFIED makes measurement throw.
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException(
					"ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Every child gets this view's own specs, so each page fills the view.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Realigns to the current screen after a measure. For example, screen 2 at width 480
		// scrolls to 960.
		scrollTo(currentScreen * width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is obtained on the first event of a gesture and recycled on UP.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		// 用户进行过滚屏动作
		if (autoScroll) {
			// 发送 handler 消息重置状态
			handler.sendMessageDelayed(
					handler.obtainMessage(1), 1);
		}
		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Log.e("ScrollLayout", "event down!");
			if (!scroller.isFinished()) {
				// Stopping a running snap lets the finger take over from the current offset.
				scroller.abortAnimation();
			}
			downX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// downX moves with every MOVE, so each step scrolls by the distance since the previous
			// event. For example, a finger moving 10 px left scrolls the content 10 px further
			// right.
			int deltaX = (int) (downX - x);
			downX = x;
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
			Log.e("ScrollLayout", "event : up");
			final VelocityTracker velocityTracker = this.velocityTracker;
			// Units of 1000 give pixels per second, and positive X velocity means the finger moved
			// right. Speeds beyond 600 in either direction count as a fling.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			Log.e("ScrollLayout", "velocityX:" + velocityX);
			// For example, a velocity of 800 on screen 2 goes to screen 1. A velocity of -800 on
			// the last screen falls through to the nearest-screen snap.
			if ((velocityX > 600) && (currentScreen > 0)) {
				Log.e("ScrollLayout", "snap left");
				snapDirection = 1;
				snapToScreen(currentScreen - 1);
			} else if ((velocityX < -600) && (currentScreen < getChildCount() - 1)) {
				Log.e("ScrollLayout", "snap right");
				snapDirection = 2;
				snapToScreen(currentScreen + 1);
			} else {
				Log.e("ScrollLayout", "snapToDestination");
				int width = getWidth();
				// Rounds to the nearest screen. With width 480, scrollX 250 gives (250 + 240) /
				// 480 = 1, and scrollX 200 gives 0.
				snapToScreen((getScrollX() + (width / 2)) / width);
			}
			// The tracker is released here, so the next gesture obtains a fresh one.
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			touchState = TOUCH_STATE_REST;
			break;
		case MotionEvent.ACTION_CANCEL:
			touchState = TOUCH_STATE_REST;
			break;
		}
		// Returning true keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}
}
