/*
 * Sends recommendations for the selected friends. onCreate creates a FriendsEditor; when extras
 * mark isContactor, it seeds the editor with the passed friend list and hide flags, then wires the
 * scroll view and the send button. Clicking send loads the account through AccountLoader with a
 * ShareFriendCheckListener. sendRecommendations builds a JSON array with one object per contact,
 * using data from FriendsEditor and AppState. It then shows the loading dialog and starts
 * SendSmsRunnable on a new thread with the array as a parameter.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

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
 * 分享给好友界面
 */
public class ShareFriend extends BaseActivity implements View.OnClickListener {

	private Button sendButton;
	ScrollView scrollView;
	LoadingDialog loadingDialog;

	private Bundle bundle;

	private boolean isContactor;

	FriendsEditor contactManager;

	private ArrayList hiddenList = new ArrayList();

	ArrayList friendList = new ArrayList();

	Handler handler = new Handler();

	/**
	 * 组装推荐信息并在后台线程中提交
	 */
	static void sendRecommendations(ShareFriend friend) {
		// Each contact is cast to ResultData. The name is element 0 of the first String[] in
		// getItems, and the phone is element 0 of the first String[] in getDetails.
		ArrayList contacts = friend.contactManager.getFriends();
		// The array is built by string concatenation. Every object ends with "},", and the last
		// character is cut off after the loop.
		String requestJson = "[";
		for (int i = 0; i < contacts.size(); i++) {
			// 拼接业务类型ID，以逗号分隔
			String typeIds = "";
			// The same ID list is rebuilt for every contact. Types 3 and 7 give "3,7,", and the
			// trailing comma is cut below. With no business types the list stays empty.
			for (int j = 0; j < AppState.getInstance().getItems().size(); j++) {
				typeIds = new StringBuilder(String.valueOf(typeIds))
						.append(((Map) AppState.getInstance().getItems().get(j)).get("BST_TYPE_ID").toString())
						.append(",").toString();
			}
			StringBuilder builder = new StringBuilder(String.valueOf(requestJson)).append("{\"RECOM_NAME\":\"")
					.append(escapeJson(((String[]) ((ResultData) contacts.get(i)).getItems().get(0))[0]))
					.append("\",\"RECOM_PHONENE\":\"")
					.append(escapeJson(((String[]) ((ResultData) contacts.get(i)).getDetails().get(0))[0]))
					.append("\",\"RECOM_IDNO\":\"\",\"RECOM_RELATION\":\"\",\"RECOM_NATURE_FID\":\"")
					.append(AppState.getInstance().getUserInfo().getUserId()).append("\",\"RECOM_BSS_TYPE_FID\":\"")
					.append(AppState.getInstance().getTag())
					.append("\",\"RECOM_NATURE_PHONENO\":\"").append(AppState.getInstance().getUserPhone())
					.append("\",\"RECOM_ARRID\":\"")
					.append(typeIds.length() == 0 ? "" : typeIds.substring(0, typeIds.length() - 1))
					.append("\",\"DEVICE\":\"android\",\"OI_PLATFORM\":\"");
			AppState.getInstance();
			requestJson = builder.append("360safe\"},").toString();
		}
		// Drops the final comma before closing the array. With zero contacts, "[" is cut to "" and
		// the result is just "]".
		String batchJson = new StringBuilder(String.valueOf(requestJson.substring(0, requestJson.length() - 1)))
				.append("]").toString();
		System.out.println("requestJson = " + batchJson);
		Map paramMap = new HashMap();
		// The whole array travels as a single "batchs" parameter.
		paramMap.put("batchs", batchJson);
		friend.loadingDialog.show();
		// The dialog is shown on the UI thread first; the request itself runs on a separate
		// thread.
		new Thread(new SendSmsRunnable(friend, paramMap)).start();
	}

	/**
	 * 转义JSON字符串中的反斜杠和双引号
	 */
	static String escapeJson(String value) {
		// Passing null through means StringBuilder.append writes the four characters null into the
		// JSON.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added for quotes are not doubled again.
		// For example, x" becomes x\" and not x\\".
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button: {
			AccountLoader temp = new AccountLoader(this);
			temp.loadAccount(new ShareFriendCheckListener(this));
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 配置页面
		this.configurePage(30);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		// 获取传入参数
		bundle = this.getIntent().getExtras();

		// Without extras, contactManager is never created, so the init call below requires extras
		// to be present.
		if (null != bundle) {
			// 标记是否为联系人
			isContactor = bundle.getBoolean("isContactor");

			// 设置参数
			contactManager = new FriendsEditor(this, "2");

			// 判断联系人传入标记
			if (isContactor) {
				friendList = (ArrayList) bundle.getSerializable("friend_list");
				hiddenList = (ArrayList) bundle.getSerializable("isHideList");
				contactManager.setFriends(friendList);
				contactManager.setHideFlags(hiddenList);
			}
		}

		// 初始化联系人
		contactManager.init();

		// 获取控件
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		scrollView.setOnTouchListener(new ShareFriendTouchListener(this));
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);

	}

	/**
	 * 关闭页面
	 */
	@Override
	public final void openGoods() {
		// Closing is left to ManageAct.finishAll rather than to this activity's own finish.
		ManageAct.getInstance().finishAll();
	}

}
