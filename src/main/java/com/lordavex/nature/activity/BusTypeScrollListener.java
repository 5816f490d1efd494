/*
 * Drives paging for the BusType list. onScroll records in atBottom whether the last row is on
 * screen. When scrolling stops at the bottom, onScrollStateChanged shows the footer and then
 * either reports that all data is shown or increments pageNo and calls loadData.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AbsListView;

final class BusTypeScrollListener
  implements AbsListView.OnScrollListener {
     final BusType activity;

     BusTypeScrollListener(BusType activity) {
             this.activity = activity;
     }

     public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
             // Example: rows 10 to 19 visible out of 20 gives 10 + 10 == 20, so the list counts as
             // at the bottom.
             if (firstVisibleItem + visibleItemCount == totalItemCount) {
                     this.activity.atBottom = true;
                     return;
             }
             this.activity.atBottom = false;
     }

     public final void onScrollStateChanged(AbsListView view, int scrollState) {
             if ((scrollState == SCROLL_STATE_IDLE) && (this.activity.atBottom)) {
                     this.activity.footerView.setVisibility(View.VISIBLE);
                     // endReached belongs to BusType; without this check every idle stop at the
                     // bottom would request another page.
                     if (this.activity.endReached) {
                             this.activity.footerProgress.setVisibility(View.GONE);
                             this.activity.footerText.setText("已经显示全部数据");
                             return;
                     }

                     this.activity.footerProgress.setVisibility(View.VISIBLE);
                     this.activity.footerText.setText("正在加载数据...");
                     this.activity.pageNo += 1;
                     this.activity.loadData();
             }
     }
}
