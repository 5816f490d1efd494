package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class CancelClickListener extends Object
  implements DialogInterface.OnClickListener {
     final MyGoods goods;

     CancelClickListener(MyGoods paramMyGoods) {
             this.goods = paramMyGoods;
     }

     public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
             this.goods.contactAdapter.reset();
     }
}
