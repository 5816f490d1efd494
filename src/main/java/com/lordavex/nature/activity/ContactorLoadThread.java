package com.lordavex.nature.activity;

import com.lordavex.zhl.common.ContactReader;

final class ContactorLoadThread extends Thread {
	final Contactor_Activity activity;

	ContactorLoadThread(Contactor_Activity paramContactor_Activity) {
		activity = paramContactor_Activity;
	}

	@Override
	public final void run() {
		ContactReader localContactReader = new ContactReader();
		long l1 = System.currentTimeMillis();
		activity.contacts = localContactReader.readContacts(activity
				.getContentResolver());
		long l2 = System.currentTimeMillis();
		System.out.println("通讯录条数：" + activity.contacts.size());
		System.out.println("读取通讯录时间 ： " + (l2 - l1));
		Contactor_Activity.sortContacts(activity);
		long l3 = System.currentTimeMillis();
		System.out.println("通讯录排序时间 ： " + (l3 - l2));
		activity.handler6.sendEmptyMessage(0);
	}
}
