/*
 * Handles pay-type spinner choices on the MyInfo screen: each selection clears the bank account
 * field, may restore the saved account, and then always ends in MyInfo.onPayTypeSelected.
 */
package com.lordavex.nature.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class BotSpinnerSelectedListener
  implements AdapterView.OnItemSelectedListener {
     final MyInfo info;

     BotSpinnerSelectedListener(MyInfo info) {
             this.info = info;
     }

     public final void onItemSelected(AdapterView parent, View view, int position, long id) {
             this.info.bankAccountInput.setText("");
             // When status is 2 and subStatus is 1, the field stays empty and lookView is shown
             // before the hand-off.
             if ((this.info.status == 2) && (this.info.subStatus == 1)) {
                     this.info.lookView.setVisibility(View.VISIBLE);
                     MyInfo.onPayTypeSelected(this.info);
                     return;
             }

             // The saved account is restored only when the chosen entry's BOT_ID equals the stored
             // pay-type id, so choosing any other entry leaves the field blank.
             if ((this.info.status == 2) && (this.info.subStatus == 2) && (this.info.payTypeItems != null) && (((Map)info.payTypeItems.get(position)).get("BOT_ID").toString().equals(info.session.getUserInfo().getTaobaoNo()))) {
                     this.info.bankAccountInput.setText(info.session.getUserInfo().getBankAccount());
             }
             MyInfo.onPayTypeSelected(this.info);
     }

     public final void onNothingSelected(AdapterView parent) {
     }
}
