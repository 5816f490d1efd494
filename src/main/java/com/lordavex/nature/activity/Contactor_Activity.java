/*
 * Shows the phone's contacts so the user can pick friends, then returns the choices to the screen
 * that opened it. onCreate restores friendList, hiddenList and modifyPos from the extras when
 * present and starts ContactorLoadThread. ContactorHandler and ContactorCheckListener are both
 * built with this activity. openGoods sends both lists back with isContactor set to true.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.ResultData;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.pinyin.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;

public class Contactor_Activity extends BaseActivity {
	ListView contactListView;
	ArrayList contacts;
	private Bundle intentExtras;
	ContactorAdapter adapter;
	
	ArrayList hiddenList = new ArrayList();
	ArrayList friendList = new ArrayList();
	LoadingDialog loadingDialog;
	
	View.OnClickListener clickListener = new ContactorCheckListener(this);
	Handler handler = new ContactorHandler(this);
	int modifyPos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(10);
		loadingDialog = new LoadingDialog(this, "正在加载联系人信息，请稍候...");
		
		contactListView = (ListView) findViewById(R.id.contactor_listView);
		intentExtras = getIntent().getExtras();
		// Without extras the lists keep their empty defaults; with extras, a missing key replaces
		// a list with null.
		if(intentExtras != null){
			friendList = (ArrayList) intentExtras.getSerializable("friend_list");
			modifyPos = intentExtras.getInt("modifyPos");
			hiddenList = (ArrayList)intentExtras.getSerializable("isHideList");
		}
		loadingDialog.show();
		new ContactorLoadThread(this).start();
	}
	
	@Override
	public final void openGoods(){
		Bundle b = new Bundle();
		b.putSerializable("isHideList" , hiddenList);
		b.putSerializable("friend_list", friendList);
		b.putBoolean("isContactor", true);
		
		/*根据jumpFlag使用clearTop方式返回到原页面*/
		String jumpFlag = intentExtras.getString("jumpFlag");
		if(jumpFlag.equals("0")){
			openActivityClearTop(MyGoods.class, b);
		}else if(jumpFlag.equals("1")){
			openActivityClearTop(MvasRecommend.class, b);
		}else if(jumpFlag.equals("2")){
			openActivityClearTop(ShareFriend.class, b);
		}else if(jumpFlag.equals("3")){
			openActivityClearTop(GoodsThreeG.class, b);
		}
		finish();
	}
	
	/**
	 * 判断该号码是否已在好友列表中
	 */
	static boolean isPhoneAdded(Contactor_Activity activity, String number){
		boolean found = false;
		for(int i=0 ; i<activity.friendList.size() ; i++){
			// Each friend entry's first detail item is a String array, and element 0 is compared
			// with number; the loop stops at the first match.
			if(number.equals(((String[]) ((ResultData) activity.friendList.get(i)).getDetails().get(0))[0])){
				found = true;
				break;
			}
		}
		return found;
	}
	
	static void sortContacts(Contactor_Activity activity){
		// Sorts contacts in place by PinyinComparator order.
		Collections.sort(activity.contacts, new PinyinComparator());
	}
}
