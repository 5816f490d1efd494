/*
 * Reads small pieces of app and device info: a version number parsed from a string resource, the
 * telephony device ID, and a one-time first-run flag kept in SharedPreferences.
 */
package com.lordavex.zhl.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.lordavex.nature.activity.R;

public final class AppInfoHelper {
	private Context context;

	public AppInfoHelper(Context context) {
		this.context = context;
	}

	/**
	 * Returns 0 when the resource string is not a valid integer or cannot be read, because any
	 * exception is swallowed.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = Integer.parseInt(context.getResources().getString(R.string.bba_bonc_version_no));
		}
		catch (Exception e) {
		}
		return versionCode;
	}

	public final String getDeviceId2() {
		String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// A null ID is mapped to an empty string, so callers never receive null.
		return deviceId == null ? "" : deviceId;
	}

	/**
	 * 只做SharedPreferences操作
	 * 
	 * @return 是否第一次启动
	 */
	public final boolean isFirstRun() {
		SharedPreferences sharedPref = context.getSharedPreferences("nature", Context.MODE_PRIVATE);
		// A missing key reads as true, so the first call returns true and stores false, and every
		// later call returns false.
		Boolean isFirst = sharedPref.getBoolean("isFirst",
				true);
		// 如果是第一次启动，修改SharedPreferences
		if (isFirst) {
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}
		return isFirst;
	}
}
