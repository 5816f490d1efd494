/*
 * List view with a footer row that shows load progress or an end message, and fires
 * loadMoreListener on an upward drag. updateFooter sets the isLoading and hasNoMore flags that
 * onTouchEvent checks before firing. A request is therefore not sent again while one is running or
 * after all data is reported loaded.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordavex.nature.activity.R;

public class MyList extends ListView {
	private ProgressBar footerProgress;
	private TextView footerText;
	private LinearLayout footerView;
	private Context context;
	public boolean isLoading = false;
	public int footerPosition;
	private int lastVisiblePosition;
	public SimpleListener loadMoreListener;
	private boolean hasNoMore;
	private boolean pulling = false;
	private int startY = -1;

	public MyList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initFooter();
	}

	public MyList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initFooter();
	}

	public MyList(Context context) {
		super(context);
		this.context = context;
		initFooter();
	}

	/**
	 * The context must be an Activity for the inflater cast, and the spinner starts hidden so only
	 * the footer text shows.
	 */
	private void initFooter() {
		footerView = (LinearLayout) ((Activity) context).getLayoutInflater()
				.inflate(R.layout.bba_bonc_footview_layout, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.footer_progressBar);
		footerProgress.setVisibility(View.GONE);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		addFooterView(footerView);
	}

	public final void setLoadMoreListener(SimpleListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * While isLoading is true, the other two arguments are ignored. When it is false, isLoadAll
	 * chooses between the pull prompt and an end message, and isNew picks which end message
	 * appears. For example, (false, true, true) shows the first end text and (false, true, false)
	 * shows the all-shown text.
	 */
	public final void updateFooter(boolean isLoading, boolean isLoadAll, boolean isNew) {
		System.out.println("isNew = " + isNew);
		this.isLoading = isLoading;
		if (this.isLoading) {
			footerProgress.setVisibility(View.VISIBLE); // 显示进度条
			footerText.setText("努力加载中……");
		} else {
			footerProgress.setVisibility(View.GONE); // 隐藏进度条
			hasNoMore = isLoadAll;
			if (!hasNoMore)
				footerText.setText("上拉加载更多");
			else {
				String title = isNew ? "暂无历月返佣数据" : "已经显示全部数据";
				footerText.setText(title);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// lastVisiblePosition is never assigned in this class, so this holds only while
			// footerPosition is 0.
			if (!pulling && lastVisiblePosition == footerPosition) {
				startY = (int) ev.getY();
				pulling = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			if (pulling) {
				pulling = false;
				// A smaller release Y means an upward drag. For example, a press at 500 released
				// at 300 fires the listener, and a release at 520 does not.
				if ((int) ev.getY() < startY) {
					if (!isLoading && !hasNoMore && loadMoreListener != null)
						loadMoreListener.onEvent();
				}
				// Cleared after each gesture so the next press records a fresh start point.
				startY = -1;
			}
			break;
		}
		// The event is always passed on, so the ListView still scrolls and handles clicks.
		return super.onTouchEvent(ev);
	}
}
