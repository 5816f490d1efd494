/*
 * Screen for recommending a chosen product to one or more friends. onCreate takes one of two
 * paths: from contacts it reads a prepared friend list and hide flags; otherwise it reads the
 * selected product rows, the parent id and a default phone, storing the product data in AppState.
 * It then fills the name, description and fee fields from the first product row and initialises
 * the FriendsEditor. Pressing send loads the account through AccountLoader with a
 * SendRecommendCallback. sendRecommend builds one JSON array of recommendations and posts it on a
 * background thread via MvasRecommendSendTask.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.ResultData;
import com.lordavex.zhl.common.FriendsEditor;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ManageAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐用户
 *
 */
public class MvasRecommend extends BaseActivity  implements OnClickListener{
	private Button sendButton;							// 列表中的推荐按钮
	ScrollView scrollView;								// 主界面容器
	LoadingDialog loadingDialog;
	private Bundle arguments;
	
	//联系人模块定义
	FriendsEditor recommendHelper;							
	private ArrayList hideList = new ArrayList();
	ArrayList friendList = new ArrayList();
	private boolean isContactor;						// 判断是否是联系人进入
	private String busParentId;							// 接收查询所得业务的父ID
	
	Handler handler = new Handler();
	
	// 批量提交推荐信息
	static void sendRecommend(MvasRecommend recommend){
		// Builds the JSON text by hand, one object per friend: the name comes from the first
		// String[] in the friend's items, the phone from the first String[] in its details, and
		// both pass through ShareFriend.escapeJson.
		ArrayList friends = recommend.recommendHelper.getFriends();
		String batchs = "[";
		for(int i=0;i<friends.size();i++){
			// The comma-joined type id list is the same for every friend, e.g. type ids 3 and 7
			// give "3,7," and the trailing comma is cut, so AppState must hold at least one item
			// beforehand.
			String typeIds = "";
			for(int j=0;j<AppState.getInstance().getItems().size();j++){
				typeIds = typeIds + ((Map)AppState.getInstance().getItems().get(j)).get("BST_TYPE_ID").toString() + ",";
			}
			StringBuilder builder = new StringBuilder(batchs).append("{\"RECOM_NAME\":\"")
					.append(ShareFriend.escapeJson(((String[])((ResultData)friends.get(i)).getItems().get(0))[0]))
					.append("\",\"RECOM_PHONENE\":\"")
					.append(ShareFriend.escapeJson(((String[])((ResultData)friends.get(i)).getDetails().get(0))[0]))
					.append("\",\"RECOM_IDNO\":\"\",\"RECOM_RELATION\":\"\",\"RECOM_NATURE_FID\":\"")
					.append(AppState.getInstance().getUserInfo().getUserId())
					.append("\",\"RECOM_BSS_TYPE_FID\":\"").append(AppState.getInstance().getTag())
					.append("\",\"RECOM_NATURE_PHONENO\":\"").append(AppState.getInstance().getUserPhone())
					.append("\",\"RECOM_ARRID\":\"")
					.append(typeIds.substring(0, typeIds.length()-1))
					.append("\",\"DEVICE\":\"android\",\"OI_PLATFORM\":\"");
			AppState.getInstance();
			batchs = builder.append("360safe\"},").toString();
		}
		// Each object ends with a comma, so the last character is dropped before closing the
		// array, e.g. two friends give [{...},{...}]; this expects at least one friend.
		String batchJson = batchs.substring(0, batchs.length()-1) + "]";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("batchs", batchJson);
		recommend.loadingDialog.show();
		// The request is sent on a new thread so the UI thread is not blocked while it runs.
		new Thread(new MvasRecommendSendTask(recommend,param)).start();
	}
	
	/**
	 * 创建
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(29);
		loadingDialog = new LoadingDialog(this,getResources().getString(R.string.bba_bonc_now_loading));
		
		// 获取所选业务信息
		arguments = this.getIntent().getExtras();
		// Without extras nothing is read and recommendHelper stays null, so the init() call below
		// needs the activity to be started with extras.
		if(arguments!=null){
			isContactor = arguments.getBoolean("isContactor");				// 判断是否从联系人进入的
			
			//好友推荐模块初始化
			recommendHelper = new FriendsEditor(this,"1");
			
			// The contacts path leaves AppState items and tag untouched and relies on product data
			// stored there earlier; only the other path overwrites them.
			if(isContactor){
				friendList = (ArrayList) arguments.getSerializable("friend_list");
				hideList = (ArrayList) arguments.getSerializable("isHideList");
				recommendHelper.setFriends(friendList);
				recommendHelper.setHideFlags(hideList);
			}else{
				ArrayList args = (ArrayList) arguments.getSerializable("busType");		// 所选业务信息
				//记录当前业务信息
				AppState.getInstance().setItems(args);
				busParentId = arguments.getString("BST_PARENT_ID");
				AppState.getInstance().setTag(busParentId);						// 具体业务
				recommendHelper.setDefaultTel(arguments.getString("search_tel"));		//设置推荐的默认号码
			}
		}
		
		// Product data is read from AppState rather than the intent so both entry paths show the
		// same product; only the first row is displayed.
		ArrayList itemList = AppState.getInstance().getItems();
		//初始化设置
		if(itemList!=null && itemList.size()>0){
			// 设置该具体业务的名称
			TextView busnameTv = (TextView) findViewById(R.id.business_name);
			busnameTv.setText(((Map)itemList.get(0)).get("PRODUCT_NAME").toString());
			
			TextView desc = (TextView) findViewById(R.id.product_desc);
			// The description and fee rows are hidden when their value is missing or empty.
			if(((Map)itemList.get(0)).get("PRODUCT_DESC")!=null && !"".equals(((Map)itemList.get(0)).get("PRODUCT_DESC").toString())){
				desc.setText(((Map)itemList.get(0)).get("PRODUCT_DESC").toString());		// 该业务的描述
			}else{
				((LinearLayout)findViewById(R.id.product_desc_ll)).setVisibility(View.GONE);
			}
			
			TextView feeDesc = (TextView) findViewById(R.id.feed_desc);
			if(((Map)itemList.get(0)).get("FEES_DESC")!=null && !"".equals(((Map)itemList.get(0)).get("FEES_DESC"))){
				feeDesc.setText(((Map)itemList.get(0)).get("FEES_DESC").toString());		// 该业务的费用说明
			}else{
				((LinearLayout)findViewById(R.id.feed_desc_ll)).setVisibility(View.GONE);
			}
		}
		
		// 好友推荐处理模块
		recommendHelper.init();
		
		//业务发送处理模块设置
		scrollView = (ScrollView)findViewById(R.id.scrollView1);		//主界面容器
		scrollView.setOnTouchListener(new MvasRecommendTouchListener(this));
		
		sendButton=(Button)findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
	}
	
	// 对话框回调函数
	@Override
	public final void openGoods(){
		// Dialog callback that closes every activity tracked by ManageAct.
		ManageAct.getInstance().finishAll();
	}
	
	//按钮事件处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parent:
			InputMethodManager imm1 = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE); 
			imm1.hideSoftInputFromWindow(scrollView.getWindowToken(),0);
			break;
		case R.id.send_button:
			// Sending starts by loading the account; SendRecommendCallback decides what follows,
			// so sendRecommend is not called directly here.
			new AccountLoader(this).loadAccount(new SendRecommendCallback(this));
			break;
		}
	}

	 
}
