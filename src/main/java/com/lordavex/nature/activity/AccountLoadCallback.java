/*
 * Ties MyRecommend to PageAccountCallback, so the unread-message hint runs only after the base
 * class reports the account ready.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.PageAccountCallback;

/**
 * Once the account is loaded, or already present, hints at unread messages.
 */
final class AccountLoadCallback extends PageAccountCallback {

	final MyRecommend owner;

	AccountLoadCallback(MyRecommend recommend) {
		super(recommend);
		this.owner = recommend;
	}

	@Override
	protected final void onAccountReady() {
		MyRecommend.showUnreadMessageHint(owner);
	}
}
