/*
 * Builds a menu as a list of maps, each holding a numeric id and a label string, and shows it
 * through OtherMoreAdapter. A tap reaches handleItemClick through OtherMoreItemClickListener.
 * handleItemClick switches on the stored id rather than the row position, so the list can leave
 * ids out. Which rows appear depends on the user type read in onCreate. The UpdateChecker created
 * there serves version checks and the download dialog.
 */
package com.lordavex.nature.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.ExitDialog;
import com.lordavex.zhl.common.ManageAct;
import com.lordavex.zhl.common.UpdateChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherMore extends BaseActivity {

	private ListView listView;
	/**
	 * Each entry maps "id" to an Integer and "content" to its label, and the order of adding is
	 * the display order.
	 */
	List menuItems = new ArrayList();
	private boolean hasShownDialog = false;
	//升级帮助类
	UpdateChecker updateChecker;

	// 根据菜单项的id执行对应操作
	static void handleItemClick(OtherMore more, int position) {
		Bundle bundle = new Bundle();
		switch ((Integer) ((Map) more.menuItems.get(position)).get("id")) {
		case 0:
			new AccountLoader(more).loadAccount(new RequestCallback(more));
			break;
		case 1:
			bundle.putBoolean("isNext", false);
			more.openActivity(MyGuide1.class, bundle);
			break;
		case 2:
			more.openActivity(CommissionPolicy.class, null);
			break;
		case 3:
			more.openActivity(PackDetail.class, null);
			break;
		case 4:
			more.openActivity(ActivityDetail.class, null);
			break;
		case 5:
			// User type "2" opens MidPerson and "3" opens GroupCustomer, and any other type does
			// nothing.
			if ("2".equals(AppState.getInstance().getUserInfo().getUserType())) {
				more.openActivity(MidPerson.class, null);
				break;
			}
			if ("3".equals(AppState.getInstance().getUserInfo().getUserType())) {
				more.openActivity(GroupCustomer.class, null);
			}
			break;
		case 6:
			// Logout asks for confirmation first: LogoutConfirmListener handles the confirm button
			// and CancelClickListener2 handles the cancel button.
			new AlertDialog.Builder(more).setTitle("友情提示")
					.setMessage("您确定要注销吗？")
					.setPositiveButton("确定", new LogoutConfirmListener(more))
					.setNegativeButton("取消", new CancelClickListener2(more)).show();
			break;
		case 7:
			bundle.putString("jumpFlag", "2");
			bundle.putBoolean("isContactor", false);
			more.openActivity(ShareFriend.class, bundle);
			break;
		case 8:
			more.updateChecker.checkVersion();
			break;
		}
	}

	static void openMyInfo(OtherMore more) {
		Bundle bundle = new Bundle();
		// A logged-in user opens MyInfo with status 0 and anyone else with status 3, and subStatus
		// is 0 either way.
		if (AppState.getInstance().getUserInfo().isLoggedIn()) {
			bundle.putInt("status", 0);
			bundle.putInt("subStatus", 0);
		} else {
			bundle.putInt("status", 3);
			bundle.putInt("subStatus", 0);
		}
		more.openActivity(MyInfo.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(6);
		Resources res = getResources();
		// Ids 0 to 4 are added for every user type.
		Map accountItem = new HashMap();
		accountItem.put("id", 0);
		accountItem.put("content", res.getString( R.string.bba_bonc_my_account ));
		menuItems.add( accountItem );
		Map helpItem = new HashMap();
		helpItem.put("id", 1);
		helpItem.put("content", res.getString( R.string.bba_bonc_my_help ));
		menuItems.add( helpItem );
		Map policyItem = new HashMap();
		policyItem.put("id", 2);
		policyItem.put("content", res.getString( R.string.bba_bonc_commission_policy ));
		menuItems.add( policyItem );
		Map packItem = new HashMap();
		packItem.put("id", 3);
		packItem.put("content", res.getString( R.string.bba_bonc_pack_detail ));
		menuItems.add( packItem );
		Map activityItem = new HashMap();
		activityItem.put("id", 4);
		activityItem.put("content", res.getString( R.string.bba_bonc_activity_detail ));
		menuItems.add( activityItem );
		AppState.getInstance();
		// User type "1", which an unset type reads as, gets no group-customer entry. Every other type gets id 5.
		String userType = AppState.getInstance().getUserInfo().getUserType();
		if("1".equals(userType)){
			Map logoutItem = new HashMap();
			logoutItem.put("id", 6);
			logoutItem.put("content", res.getString( R.string.bba_bonc_login_off ));
			menuItems.add( logoutItem );
		}else{
			// Other types get ids 5 and then 6, giving 7 rows against 6 for type "1".
			Map groupCustomerItem = new HashMap();
			groupCustomerItem.put("id", 5);
			groupCustomerItem.put("content", res.getString( R.string.bba_bonc_group_customer ));
			menuItems.add( groupCustomerItem );
			Map logoutItem = new HashMap();
			logoutItem.put("id", 6);
			logoutItem.put("content", res.getString( R.string.bba_bonc_login_off ));
			menuItems.add( logoutItem );			
		}

		
		listView = (ListView) findViewById(R.id.listview);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setAdapter(new OtherMoreAdapter(this));
		listView.setOnItemClickListener(new OtherMoreItemClickListener( this));
		//初始化帮助类
		updateChecker = new UpdateChecker(OtherMore.this, new VersionCheckCallback(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		// Back shows the exit dialog and is consumed, while other keys return false.
		if( keyCode == KeyEvent.KEYCODE_BACK ){
			AppState.getInstance();
			ExitDialog exitDialog = new ExitDialog(OtherMore.this);
			exitDialog.showExitDialog();
			consume =  true;
		}
		return consume;
	}
	@Override
	public final void exitActivity() {
		AppState.getInstance();
		ExitDialog exitDialog = new ExitDialog(OtherMore.this);
		exitDialog.showExitDialog();
	}
	@Override
	protected void onResume() {
		super.onResume();
		ManageAct.getInstance().finishOthers(this);
	}
    /**
     * Only dialog id 0 is built, by the update checker, and any other id returns null.
     * updateChecker is assigned in onCreate, so it has to exist before the dialog is requested.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;        
        switch(id) {
            case 0:
            	dialog = updateChecker.createDownloadDialog(id);
                break;
        }
        return dialog;
    }
}
