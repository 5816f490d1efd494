/*
 * Dialog button handler for MyGoods that opens ThreeGOrder_NODO with no extras, whichever button
 * is pressed.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class OpenOrderClickListener
  implements DialogInterface.OnClickListener {
     final MyGoods goods;

     OpenOrderClickListener(MyGoods goods) {
             this.goods = goods;
     }

     public final void onClick(DialogInterface dialog, int which) {
             this.goods.openActivity(ThreeGOrder_NODO.class, null);
     }
}
