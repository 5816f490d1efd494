/*
 * Drop-down chooser. refresh inflates a text field and a down button, and clicking the button
 * calls togglePopup to open or close a list of items below this view. setSelectedText shows a
 * value and records its index. Item clicks and outside touches are handled by
 * ScrollItemClickListener and ScrollTouchListener, each given this view.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordavex.nature.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down chooser. refresh must run first, since editText and dropDown stay null until then.
 * Items default to six fixed labels.
 */
public class ScrollList extends LinearLayout {
	Context context;
	/**
	 * setItems replaces this array. The popup copies it each time it opens, so a change appears
	 * the next time it is shown.
	 */
	String[] items = { "朋友", "客户", "亲戚", "同事", "同学", "校友" };
	private TextView editText;
	private LinearLayout dropDown;
	PopupWindow popupWindow;
	/**
	 * Always refers to this view; both constructors set it.
	 */
	ScrollList self;
	int selectedPosition;

	public ScrollList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		self = this;
	}

	public ScrollList(Context context) {
		super(context);
		this.context = context;
		self = this;
	}

	// 弹出窗口已显示时关闭，否则在控件下方显示选项列表
	static void togglePopup(ScrollList list) {
		// A non-null popupWindow marks the popup as open. It is dismissed and cleared here so the
		// next call builds a new one.
		if (list.popupWindow != null) {
			list.popupWindow.dismiss();
			list.popupWindow = null;
		} else {
			ListView view = new ListView(list.context);
			view.setBackgroundDrawable(list.getResources().getDrawable(R.drawable.bba_bonc_myshape));
			view.setCacheColorHint(Color.TRANSPARENT);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setAdapter(new ArrayAdapter(list.self.context, R.layout.bba_bonc_pop_list, list.buildItemList()));
			view.setOnItemClickListener(new ScrollItemClickListener(list));
			// PopupWindow sizes are in pixels, so this popup is 200 by 150 pixels on every screen
			// density. Passing true makes it focusable.
			list.popupWindow = new PopupWindow(view, 200, 150, true);
			// A background drawable is set so that, with outside touch enabled, touches outside
			// the popup can close it.
			list.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			list.popupWindow.setOutsideTouchable(true);
			list.popupWindow.setTouchInterceptor(new ScrollTouchListener(list));
			// The popup is anchored just below this view's bottom-left corner.
			list.popupWindow.showAsDropDown(list);
		}
	}

	/**
	 * Returns a new list on each call, in the same order as items, so the adapter never holds the
	 * array itself.
	 */
	final List buildItemList() {
		List list = new ArrayList();
		for (int i = 0; i < items.length; i++) {
			list.add(items[i]);
		}
		return list;
	}

	/**
	 * Each call appends another inflated copy. The lookups below search from this view and find
	 * the views of the first copy.
	 */
	public final void refresh() {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View v = inflater.inflate(R.layout.bba_bonc_scroll_list, null);
		this.addView(v);
		dropDown = (LinearLayout) self.findViewById(R.id.scl_down);
		dropDown.setOnClickListener(new ScrollListClickListener(this));
		editText = (TextView) self.findViewById(R.id.scl_editText);
	}

	/**
	 * refresh must have run first, or editText is null.
	 */
	protected final void setEditText(String str) {
		self.editText.setText(str);
	}

	public final void setItems(String[] items) {
		this.items = items;
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Uses equals on selected, so a null argument throws once items is non-empty. If no item
	 * matches, selectedPosition keeps its old value; with duplicates, the last match wins. For
	 * example, the second default label gives 1.
	 */
	public final void setSelectedText(String selected) {
		self.editText.setText(selected);
		if (items.length != 0) {
			for (int i = 0; i < items.length; i++) {
				if (selected.equals(items[i])) {
					selectedPosition = i;
					System.out.println("selectedPosition = " + selectedPosition);
				}
			}
		}
	}
}
