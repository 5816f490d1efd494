/*
 * OK button listener for the version dialog built by VersionInfoCallback; onClick does nothing,
 * and parent is never read.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class VersionDialogOkListener implements android.content.DialogInterface.OnClickListener
{

    final VersionInfoCallback parent;
	
    VersionDialogOkListener(VersionInfoCallback parent)
	{
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
