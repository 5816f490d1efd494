/*
 * Dialog button handler for MyGoods that resets the contact adapter whichever button is pressed.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener {
     final MyGoods goods;

     CancelClickListener(MyGoods goods) {
             this.goods = goods;
     }

     public final void onClick(DialogInterface dialog, int which) {
             this.goods.contactAdapter.reset();
     }
}
