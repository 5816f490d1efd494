/*
 * Routes sub-menu clicks for a BaseActivity. Each entry marks its index selected and opens its
 * screen, but only when that index isn't already current, so tapping the active entry does
 * nothing.
 */
package com.lordavex.zhl.common;

import android.view.View;

import com.lordavex.nature.activity.MyPay;
import com.lordavex.nature.activity.MyRecommend;
import com.lordavex.nature.activity.R;
import com.lordavex.nature.activity.ThreeGOrder_NODO;

/**
 * 菜单单击监听器
 * 
 */
final class MenuClickListener implements View.OnClickListener {
	/** 当前活动 */
	final BaseActivity owner;
	
	/**
	 * 构造函数
	 * @param owner 当前活动
	 */
	MenuClickListener(BaseActivity owner) {
		this.owner = owner;
	}
	
	/**
	 * 点击事件
	 * @param view 选择的组件
	 */
	@Override
	public final void onClick(View view) {
		switch (view.getId()) { // 响应点击事件
		case R.id.test_business: // 推荐
			// Indexes 4, 5 and 6 belong to MyRecommend, ThreeGOrder_NODO and MyPay.
			// setMenuSelected runs before openActivity, so the selection is recorded first.
			if (owner.subMenuIndex != 4) { // 当前非指定界面
				owner.setMenuSelected(4);
				owner.openActivity(MyRecommend.class, null);
			}
			break;
		case R.id.sub_menu: // 菜单隐藏
			// A click on the sub-menu area hides it, but only while it is shown.
			if (owner.subMenuVisible) {
				owner.hideSubMenu();
			}
			break;
		case R.id.test_order:
			if (owner.subMenuIndex != 5) { // 当前非指定界面
				owner.setMenuSelected(5);
				owner.openActivity(ThreeGOrder_NODO.class, null);
			}	
			break;
		case R.id.test_info:
			if (owner.subMenuIndex != 6) { // 当前非指定界面
				owner.setMenuSelected(6);
				owner.openActivity(MyPay.class, null);
			}
			break;
		default:
			break;
		}
	}
}
