package com.lordavex.zhl.common;

import android.content.Context;
import android.widget.Toast;

/**
 * An AccountCallback of a page: once the account is loaded, or already present, it runs the
 * page's work; the error callbacks only show a toast.
 */
public abstract class PageAccountCallback implements AccountCallback {

	private final Context context;

	protected PageAccountCallback(Context context) {
		this.context = context;
	}

	/** The page's work, run once the account is there. */
	protected abstract void onAccountReady();

	@Override
	public final void onLoginSuccess() {
		onAccountReady();
	}

	@Override
	public final void onParamError() {
		Toast.makeText(context, "参数出错", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onNoData() {
		Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onNetworkError() {
		Toast.makeText(context, "网络出错", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onParseError() {
		Toast.makeText(context, "json解析错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onAlreadyExists() {
		onAccountReady();
	}
}
