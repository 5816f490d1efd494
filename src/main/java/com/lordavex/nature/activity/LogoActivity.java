/*
 * Splash screen that, on creation, hides the title bar, locks portrait orientation and reads the
 * login values passed in the launching intent. When no phone number came in, it falls back to the
 * device's line number. It then records whether this is the first run and starts a version check
 * through UpdateChecker with a LogoCallback. The checker's download dialog is served through
 * onCreateDialog id 0, so the checker must exist before that id is requested. launchDelayed hands
 * control to LogoDelayTask, and submitDeviceInfo hands an upload to DeviceInfoUploadTask on a
 * background thread.
 */
package com.lordavex.nature.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.lordavex.zhl.common.AppInfoHelper;
import com.lordavex.zhl.common.UpdateChecker;

import java.util.HashMap;
import java.util.Map;

public class LogoActivity extends Activity {
	AppState session;
	boolean isFirstRun;
	
	private UpdateChecker updateChecker;
	
	/**
	 * Login values start as empty strings so the equality test in onCreate can run when the intent
	 * carries no extras.
	 */
	String cellNumber = "";//手机号码
	String password = "";
	String token = "";
	String userName = "";

	// 延迟一秒后启动
	static void launchDelayed(LogoActivity activity){
		// new Handler() binds to the calling thread's looper, so this must be called from a thread
		// that has one, usually the UI thread; the task runs once, about 1000 ms later.
		new Handler().postDelayed(new LogoDelayTask(activity), 1000);
	}

	/**
	 * 提交设备信息
	 */
	public final void submitDeviceInfo(){
		Map<String,Object> deviceInfoMap = new HashMap<String, Object>();
		deviceInfoMap.put("IMEI",new AppInfoHelper(this).getDeviceId2());
		deviceInfoMap.put("DEVICE","android");
		AppState.getInstance();
		deviceInfoMap.put("OI_PLATFORM", "360safe");
		// The map is handed to DeviceInfoUploadTask on a new thread, so the upload stays off the
		// calling thread.
		DeviceInfoUploadTask deviceInfoUploadTask = new DeviceInfoUploadTask(this,deviceInfoMap);
		new Thread(deviceInfoUploadTask).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//去除标题代码
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//强制竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //强制为竖屏 
        super.onCreate(savedInstanceState);  
		setContentView(R.layout.bba_bonc_logo);

		try{
			Bundle bundle = this.getIntent().getExtras();
			if(bundle!=null){
				cellNumber = bundle.getString("cell");
				password = bundle.getString("password");
				token = bundle.getString("token");
				userName = bundle.getString("userName");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// The SIM line number is asked for only when no phone number arrived through the intent;
		// getLine1Number may return null, which is turned into an empty string.
		if(cellNumber.equals("")){
			TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
			String phoneNumber = telephonyManager.getLine1Number();
			cellNumber = (phoneNumber==null?"":phoneNumber);
		}

		session = AppState.getInstance();

		AppInfoHelper help = new AppInfoHelper(this);
		isFirstRun = help.isFirstRun();

		//判断版本号
		updateChecker = new UpdateChecker(this,new LogoCallback(this));

		//检查版本匹配情况
		updateChecker.checkVersion();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		// Only id 0 produces a dialog; any other id yields null.
		switch(id){
		case 0:	// 下载对话框
			dialog=updateChecker.createDownloadDialog(id);
			break;
		default:
			break;
		}
		
		return dialog;
	}
	
	Handler handler = new Handler();
	private boolean isLaunching=false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
