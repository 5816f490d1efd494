/*
 * When onComplete is called, shows an alert with the version name from resources and a fixed
 * channel label, plus a single OK button.
 */
package com.lordavex.nature.activity;

import android.app.AlertDialog;

import com.lordavex.zhl.common.Callback;

final class VersionInfoCallback implements Callback
{
	final MyRecommend recommend;
	
	VersionInfoCallback(MyRecommend r)
	{
		recommend = r;
	}
	
	public final void onComplete()
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(recommend);
		String versionName = recommend.getResources().getString(R.string.bba_bonc_version_name);
		// The returned instance is discarded; the call only creates the shared AppState if it does
		// not exist yet.
		AppState.getInstance();
		builder.setMessage((new StringBuilder("版本号: ")).append(versionName).append("\n渠道号: 360safe").toString()).setPositiveButton("确定", new VersionDialogOkListener(this)).show();
    }
}
