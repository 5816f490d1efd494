/*
 * Dialog click listener whose onClick does nothing; it keeps its OtherMore activity but never
 * reads it.
 */
package com.lordavex.nature.activity;

import android.content.DialogInterface;

final class CancelClickListener2 implements android.content.DialogInterface.OnClickListener
{

	final OtherMore activity;
	
	CancelClickListener2(OtherMore activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
    {
    }
}
