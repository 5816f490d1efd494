/*
 * Process-wide registry of open activities, reached through a lazily created static instance.
 * BaseActivity adds itself on creation. removeActivity ends the process when the running task
 * holds a single activity, after stopping NatureService. finishAll and finishOthers call finish on
 * registered entries but leave them in the list.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ManageAct extends Application{
	private List activities = new LinkedList();
	private static ManageAct instance;

	private ManageAct()
	{

	}

	public static ManageAct getInstance()
	{
		// The instance is created on the first call only and reused afterwards.
		if(instance == null)
		{
			instance = new ManageAct();
			Log.i("act", "new instance");
		}
		Log.i("act", "not new instance");
		return instance;
	}

	public final void addActivity(Activity activity)
	{
		Log.i("natrue", "activityList = " + this.activities);
		activities.add(activity);
		Log.e("tryManage", this.activities+"");
	}

	public final void removeActivity(BaseActivity activity)
	{
		ActivityManager activityManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the topmost running task. A count of one activity means the caller is the
		// last one in that task.
		List tasks = activityManager.getRunningTasks(1);

		if((tasks != null)
				&& (((ActivityManager.RunningTaskInfo) tasks.get(0)).numActivities == 1))
		{
			activity.stopNatureService();
			// System.exit ends the process, so the list removal below does not run in this case.
			System.exit(0);
		}

		activities.remove(activity);
	}

	/**
	 * Entries stay in the list after finish; only removeActivity takes them out.
	 */
	public final void finishAll()
	{
		Iterator iterator = activities.iterator();

		while(iterator.hasNext())
		{
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
	}

	public final void finishOthers(Activity keep)
	{
		Iterator iterator = activities.iterator();
		while(iterator.hasNext())
		{
			Activity activity = (Activity) iterator.next();
			// Compares by reference, so only the exact instance passed in survives.
			if(keep != activity)
			{
				activity.finish();
			}
		}
	}
}
