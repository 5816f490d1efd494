package com.lordavex.zhl.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps a list of open activities for finishing them together. The instance comes from the private
 * constructor, not from the system.
 */
public class ManageAct extends Application{
	private List activities = new LinkedList();
	private static ManageAct instance;

	private ManageAct()
	{

	}

	public static ManageAct getInstance()
	{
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

	public final void removeActivity(BaseActivity paramlocalActivity)
	{
		ActivityManager localActivityManager = (ActivityManager) paramlocalActivity
				.getSystemService("activity");
		// Only the top running task is checked.
		List localList = localActivityManager.getRunningTasks(1);

		// If the top task holds just this one activity, NatureService is stopped and the process
		// exits, so the removal below is not reached.
		if((localList != null)
				&& (((ActivityManager.RunningTaskInfo) localList.get(0)).numActivities == 1))
		{
			paramlocalActivity.stopNatureService();
			System.exit(0);
		}

		activities.remove(paramlocalActivity);
	}

	/**
	 * Finishing does not change the list; entries leave it only through removeActivity.
	 */
	public final void finishAll()
	{
		Iterator localIterator = activities.iterator();

		while(localIterator.hasNext())
		{
			Activity localActivity = (Activity) localIterator.next();
			localActivity.finish();
		}
	}

	public final void finishOthers(Activity paramActivity)
	{
		Iterator localIterator = activities.iterator();
		while(localIterator.hasNext())
		{
			Activity localActivity = (Activity) localIterator.next();
			// Compared by reference, so only this exact instance is spared.
			if(paramActivity != localActivity)
			{
				localActivity.finish();
			}
		}
	}
}
