/*
 * Click handler for the confirm button of ThreeGOrderDetail's call dialog, which places a call to
 * the number on screen.
 */
package com.lordavex.nature.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallConfirmListener implements View.OnClickListener {
    final ThreeGOrderDetail owner;
    
    CallConfirmListener(ThreeGOrderDetail owner) {
        this.owner = owner;
    }
    
    /**
     * Calls the phone number shown on screen, then closes the call dialog.
     */
    @Override
    public final void onClick(View view) {
        // ACTION_CALL dials at once rather than opening the dialer, so it needs the CALL_PHONE
        // permission. The number is read from userPhone when the click happens.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + owner.userPhone.getText()));
        owner.startActivity(intent);
        owner.dismissCallDialog();
    }    
}
