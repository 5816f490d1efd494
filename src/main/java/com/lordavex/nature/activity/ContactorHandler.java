/*
 * Main-thread handler for the contact screen. Message 0 is sent once the contacts have been read
 * and sorted. It closes the loading dialog and binds a new ContactorAdapter over
 * activity.contacts. Any other message code is ignored.
 */
package com.lordavex.nature.activity;

import android.os.Handler;
import android.os.Message;

final class ContactorHandler extends Handler {
	final Contactor_Activity activity;

	ContactorHandler(Contactor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingDialog.dismiss();
			activity.adapter = new ContactorAdapter(activity, activity,
					activity.contacts);
			activity.contactListView.setAdapter(activity.adapter);
			System.out.println("contactors = " + activity.contacts.size());
			break;
		default:
			break;
		}
	}
}
