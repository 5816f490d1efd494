package com.lordavex.nature.activity;

import android.widget.AbsListView;

final class BusTypeScrollListener extends Object
  implements AbsListView.OnScrollListener {
     final BusType activity;

     BusTypeScrollListener(BusType activity) {
             this.activity = activity;
     }

     public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
             if (paramInt1 + paramInt2 == paramInt3) {
                     this.activity.atBottom = true;
                     return;
             }
             this.activity.atBottom = false;
     }

     public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
             if ((paramInt == 0) && (this.activity.atBottom)) {
                     this.activity.footerView.setVisibility(0);
                     if (this.activity.endReached) {
                             this.activity.footerProgress.setVisibility(8);
                             this.activity.footerText.setText("已经显示全部数据");
                             return;
                     }

                     this.activity.footerProgress.setVisibility(0);
                     this.activity.footerText.setText("正在加载数据...");
                     BusType localBusType = this.activity;
                     localBusType.pageNo += 1;
                     this.activity.loadData();
             }
     }
}
