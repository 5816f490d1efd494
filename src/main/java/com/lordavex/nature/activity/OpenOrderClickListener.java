package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class OpenOrderClickListener extends Object
  implements DialogInterface.OnClickListener {
     final MyGoods goods;

     OpenOrderClickListener(MyGoods paramMyGoods) {
             this.goods = paramMyGoods;
     }

     public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
             this.goods.openActivity(ThreeGOrder_NODO.class, null);
     }
}
