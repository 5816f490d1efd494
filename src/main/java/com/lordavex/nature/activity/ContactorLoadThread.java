/*
 * Background thread that reads the device contacts into activity.contacts through ContactReader
 * and sorts them. It logs the count and the read and sort times, then sends message 0 so that
 * ContactorHandler binds the list on the main thread.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ContactReader;

final class ContactorLoadThread extends Thread {
	final Contactor_Activity activity;

	ContactorLoadThread(Contactor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ContactReader reader = new ContactReader();
		long startTime = System.currentTimeMillis();
		activity.contacts = reader.readContacts(activity
				.getContentResolver());
		long readTime = System.currentTimeMillis();
		System.out.println("通讯录条数：" + activity.contacts.size());
		System.out.println("读取通讯录时间 ： " + (readTime - startTime));
		Contactor_Activity.sortContacts(activity);
		long sortTime = System.currentTimeMillis();
		System.out.println("通讯录排序时间 ： " + (sortTime - readTime));
		// Sent last, after sorting finishes, so the adapter is built over contacts already in
		// their final order.
		activity.handler.sendEmptyMessage(0);
	}
}
