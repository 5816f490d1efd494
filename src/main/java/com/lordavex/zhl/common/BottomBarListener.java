/*
 * Handles item clicks on the bottom bar and acts through the hosting screen. It reads and updates
 * state kept on the BootomBar it wraps: the selected tab in uiBarState, the sub-menu flag in
 * visible, and the context. That context is cast to BaseActivity on every handled click, so the
 * bar must live in a BaseActivity or the click throws ClassCastException.
 */
package com.lordavex.zhl.common;

import android.view.View;
import android.widget.AdapterView;

import com.lordavex.nature.activity.MyMessage;
import com.lordavex.nature.activity.OtherMore;

/**
 * One instance is tied to one bar; all decisions are made from that bar's fields when the click
 * arrives.
 */
final class BottomBarListener implements AdapterView.OnItemClickListener {
    final BootomBar bar;

    BottomBarListener(BootomBar bar)
    {
        this.bar = bar;
    }

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
        // Tab 1 reacts to repeated clicks, the other tabs only to a change of selection
        if(bar.uiBarState != position || bar.uiBarState == 1){
            // The state is stored before the switch, so it changes even for positions with no case
            // (the default branch does nothing).
            bar.setUiBarState(position);
            switch(position){
            case 0:
                // Tab 0 closes an open sub-menu first. It then zeroes both the badge and the
                // stored message count, so the count is cleared before the message screen opens.
                if(bar.visible)
                    ((BaseActivity)bar.context).hideSubMenu();
                bar.updateBadge(0);
                BaseActivity.getDataHelper().setMsgCount(0);
                ((BaseActivity)bar.context).openActivity(MyMessage.class, null);
                break;
            case 1:
                // Tab 1 toggles the sub-menu on the bar's visible flag.
                if(bar.visible)
                    ((BaseActivity)bar.context).hideSubMenu();
                else
                    ((BaseActivity)bar.context).showSubMenu();
                break;
            case 2:
                if(bar.visible)
                    ((BaseActivity)bar.context).hideSubMenu();
                ((BaseActivity)bar.context).openActivity(OtherMore.class, null);
                break;
            default:
                break;
            }
        }
	}
}
