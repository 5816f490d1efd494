/*
 * UpdateCallback for OtherMore: an up-to-date version and a failed check each show a toast, and a
 * skipped update dismisses the activity's managed dialog with id 0.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.UpdateCallback;

final class VersionCheckCallback  implements UpdateCallback
{

	final OtherMore activity;
	
   VersionCheckCallback(OtherMore activity)
	{
		this.activity = activity;
	}

	public final void onUpToDate()
    {
		Toast.makeText(activity, "您现在已经是最新版本", Toast.LENGTH_SHORT).show();
    }

    public final void onUpdateSkipped()
    {
    	activity.dismissDialog(0);
    }

    public final void onCheckFailed()
    {
    	Toast.makeText(activity, "获取版本号过程出错", Toast.LENGTH_SHORT).show();
    }
}
