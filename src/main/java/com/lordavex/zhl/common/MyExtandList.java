/*
 * Expandable list view that adds a footer row showing load progress or an end message, and turns
 * an upward drag into a load-more request. Callers set the listeners and call initListeners.
 * updateFooter switches the footer between loading and idle, leaving the isRefreshing and
 * hasNoMore flags that onTouchEvent checks before it asks for more. itemChecked holds one boolean
 * per position, sized by the caller through setItemCount.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordavex.nature.activity.R;

/**
 * Expandable list with a load-more footer. An upward swipe starting while the last visible
 * position equals footerPosition asks refreshListener for the next page.
 */
public class MyExtandList extends ExpandableListView {
	private ProgressBar footerProgress;
	private TextView footerText;
	private LinearLayout footerView;
	private Context context;
	public boolean isRefreshing = false;
	public int footerPosition;
	int lastVisiblePosition;
	private String nowPage;
	private PositionListener pageListener;
	public ActionListener refreshListener;
	/**
	 * Holds ten entries until setItemCount replaces it. getItemState and setItemState throw
	 * ArrayIndexOutOfBoundsException for positions outside the current length.
	 */
	boolean[] itemChecked = new boolean[10];
	boolean hasNoMore;
	private boolean touchDown = false;
	private int touchStartY = -1;

	public MyExtandList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initFooter();
	}

	public MyExtandList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initFooter();
	}

	public MyExtandList(Context context) {
		super(context);
		this.context = context;
		initFooter();
	}

	/**
	 * The context must be an Activity, because the footer is inflated through its LayoutInflater;
	 * any other context makes the cast throw.
	 */
	private void initFooter() {
		footerView = (LinearLayout) ((Activity) context).getLayoutInflater()
				.inflate(R.layout.bba_bonc_footview_layout, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.footer_progressBar);
		// The progress bar starts hidden, so the footer first shows only its text.
		footerProgress.setVisibility(View.GONE);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		addFooterView(footerView);
	}

	/**
	 * With no listener set, a qualifying pull does nothing.
	 */
	final void callRefreshListener() {
		if (refreshListener != null)
			refreshListener.onAction();
	}

	public final void initListeners() {
		this.setOnGroupCollapseListener(new GroupCollapseListener(this));
		this.setOnGroupExpandListener(new GroupExpandListener(this));
		this.setGroupIndicator(null);
		// Replaces any scroll listener set earlier on this view.
		setOnScrollListener(new ListScrollListener(this));
	}

	/**
	 * Replaces the array, so earlier states are lost. A count of 0 makes updateFooter show
	 * showText instead of the fixed end text.
	 */
	public final void setItemCount(int itemCount) {
		itemChecked = new boolean[itemCount];
	}

	public final void setItemState(int position, boolean value) {
		itemChecked[position] = value;
	}

	public final void setPageListener(PositionListener listener) {
		pageListener = listener;
	}

	public final void setRefreshListener(ActionListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public final void setPageNo(String page) {
		nowPage = page;
	}

	/**
	 * When isRefresh is true, the spinner and loading text are shown and the other two arguments
	 * are ignored. When it is false, the spinner is hidden and isLoadAll is stored in hasNoMore.
	 * While hasNoMore is true, onTouchEvent sends no requests. For example, updateFooter(false,
	 * false, x) restores the pull prompt and lets the next upward drag load again.
	 */
	public final void updateFooter(boolean isRefresh, boolean isLoadAll, String showText) {
		System.out.println("setIsRefresh nowPage = " + nowPage);
		this.isRefreshing = isRefresh;
		if (this.isRefreshing) {
			footerProgress.setVisibility(View.VISIBLE); // 显示进度条
			footerText.setText("努力加载中……");
		} else {
			footerProgress.setVisibility(View.GONE); // 隐藏进度条
			hasNoMore = isLoadAll;
			if (!hasNoMore)
				footerText.setText("上拉加载更多");
			else {
				if (itemChecked.length > 0)
					footerText.setText("已经显示全部数据");
				else
					footerText.setText(showText);
			}
		}
	}

	public final boolean getItemState(int position) {
		return itemChecked[position];
	}

	/**
	 * Forwards the position to pageListener only when one is set.
	 */
	protected final void onPageChanged(int position) {
		if (pageListener != null) {
			pageListener.onPosition(position);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull is tracked only when the last visible row equals footerPosition. Both fields
			// are set from outside this class.
			if (!touchDown && lastVisiblePosition == footerPosition) {
				// The start Y is truncated to int and kept until release, where it is compared
				// with the release Y.
				touchStartY = (int) ev.getY();
				touchDown = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			if (touchDown) {
				touchDown = false;
				// Screen Y grows downward, so a smaller release Y means the finger moved up. For
				// example, a press at 400 released at 250 asks for more; released at 400 or lower
				// on screen, it does not.
				if ((int) ev.getY() < touchStartY) {
					if (!isRefreshing && !hasNoMore) {
						callRefreshListener();
					}
				}
				// Resetting the start point keeps a stale value from affecting the next gesture.
				touchStartY = -1;
			}
			break;
		}
		// Every event still reaches ExpandableListView, so normal scrolling, expanding and clicks
		// keep working alongside the pull check.
		return super.onTouchEvent(ev);
	}
}
