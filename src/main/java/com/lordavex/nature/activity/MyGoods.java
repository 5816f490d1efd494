/*
 * Shows a recommendation screen whose radio group switches the content area between a contact
 * picker, a static industry page and a paged search list of past recommendations. The selected
 * type list and parent type id come in through the intent and are stored in AppState, where the
 * header and the batch submit read them back. The send button goes through AccountLoader with
 * MyGoodsSendCallback, and sendRecommendBatch turns the selected contacts into one JSON array
 * string for SubmitGoodsTask on a new thread. The paged list shares pageNo, pageSize,
 * recommendItems and the atBottom and endReached flags with the scroll and load helpers given this
 * activity.
 */
package com.lordavex.nature.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.ResultData;
import com.lordavex.zhl.common.FriendsEditor;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ManageAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的推荐
 */
public class MyGoods extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Intent extras. Either a forwarded friend list with hide flags ("isContactor" true) or a
	 * business type list with parent id and name.
	 */
	private Bundle extras;
	LinearLayout parentLayout;
	private LinearLayout contentLayout;
	private RadioGroup typeRadioGroup;

	// 添加推荐页面元素
	private LinearLayout recommendContainer;
	// 搜索按钮
	private Button searchButton;
	// 推荐列表
	ListView recommendListView;
	GoodsRecAdapter recommendAdapter;
	private Button sendButton;
	FriendsEditor contactAdapter;

	/**
	 * Holds the search text across tab switches, because the search view is rebuilt each time the
	 * add tab is chosen.
	 */
	private String searchPhone = "";
	// 通讯录
	ArrayList friendList = new ArrayList();
	private ArrayList hiddenList = new ArrayList();
	private boolean isContactor;
	// 推荐加载更多
	View loadMoreFooter;

	// 标题类型控件
	private TextView recommendTypeText;

	//搜索框
	EditText searchEt;
	LoadingDialog loadingDialog;
	// 一级分类选择位置

	private int selectedIndex;
	Handler handler = new Handler();
	boolean atBottom;
	boolean endReached;
	// 推荐数据集合
	List recommendItems = new ArrayList();
	/**
	 * Page numbering starts at 1. A new search resets it to 1, and the loading dialog is shown
	 * only for page 1.
	 */
	int pageNo = 1;
	int pageSize = 10;

	private String busParentId = "";
	/**
	 * Static, so the name read in onCreate is kept for any later MyGoods instance that gets no
	 * "BST_NAME" extra.
	 */
	private static String busName = "";
	
	// 结果处理handler
	Handler callbackHandler = new MyGoodsHandler(this);

	// 结束所有已打开的页面
	@Override
	public final void openGoods() {
		
		// Finishes every activity tracked by ManageAct, not just this one.
		ManageAct.getInstance().finishAll();
	}

	// 标题类型
	private void refreshTypeHeader() {
		ArrayList busTypeList = AppState.getInstance()
				.getItems();
		// 取第一个类型名称
		String typeName = "";
		// The header uses only the first type's short name and description, joined by a space.
		// With no types, it stays empty.
		if (busTypeList != null && busTypeList.size() > 0) {
			typeName = ((Map) busTypeList.get(0)).get("BST_SNAME")
					.toString()
					+ " " + ((Map) busTypeList.get(0)).get("BST_SYDESC").toString();

		}
		// 设置标题
		recommendTypeText = (TextView) findViewById(R.id.recommend_type);
		recommendTypeText.setText(typeName);
		TextView titleView=(TextView)findViewById(R.id.first_title);
		titleView.setText(busName);
	}

	// 读取推荐列表
	final void loadRecommendList() {
		// 需要手机号
		String phoneNo = searchEt.getText().toString().trim();

		HashMap params = new HashMap();
		// The phone may be empty, since the search button lets a blank field through to load
		// without a phone filter.
		params.put("ORAV_PHONENO", phoneNo);
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		if(pageNo==1){
			loadingDialog.show();
		}
		// 加载推荐列表
		MyGoodsLoadThread recThread = new MyGoodsLoadThread(this, params);
		recThread.start();
	}

	// 拼装选中联系人的推荐数据并批量提交
	static void sendRecommendBatch(MyGoods goods) {
		ArrayList friends = goods.contactAdapter.getFriends();
		String batchJson = "[";
		for (int i = 0; i < friends.size(); i++) {
			// Joins every stored type id with a trailing comma, then trims it below. For example,
			// ids 3 and 7 give "3,7," and then "3,7". An empty type list would leave "" and make
			// substring(0, -1) throw.
			String typeIds = "";
			for (int j = 0; j < AppState.getInstance().getItems().size(); j++) {
				typeIds = typeIds
						+ ((Map) AppState.getInstance().getItems().get(j))
								.get("BST_TYPE_ID").toString() + ",";
			}
			// Only the contact name and phone pass through escapeJson. The user id, tag, phone and
			// type ids are inserted as they are.
			String item = batchJson
					+ "{\"RECOM_NAME\":\""
					+ ShareFriend.escapeJson(((String[]) ((ResultData) friends.get(i)).getItems().get(0))[0])
					+ "\",\"RECOM_PHONENE\":\""
					+ ShareFriend.escapeJson(((String[]) ((ResultData) friends.get(i)).getDetails().get(0))[0])
					+ "\",\"RECOM_IDNO\":\"\",\"RECOM_RELATION\":\"\",\"RECOM_NATURE_FID\":\""
					+ AppState.getInstance().getUserInfo().getUserId()
					+ "\",\"RECOM_BSS_TYPE_FID\":\""
					+ AppState.getInstance().getTag()
					+ "\",\"RECOM_NATURE_PHONENO\":\""
					+ AppState.getInstance().getUserPhone()
					+ "\",\"RECOM_ARRID\":\""
					+ typeIds.substring(0, typeIds.length() - 1)
					+ "\",\"DEVICE\":\"android\",\"OI_PLATFORM\":\"";
			AppState.getInstance();
			batchJson = item + "360safe\"},";
		}
		// Every object ends with a comma, so the last character is replaced with "]". For example,
		// two contacts give "[{..},{..}," and then "[{..},{..}]".
		String batches = batchJson.substring(0, batchJson.length() - 1) + "]";
		Map params = new HashMap();
		params.put("batchs", batches);
		goods.loadingDialog.show();
		new Thread(new SubmitGoodsTask(goods, params)).start();
	}

	// 推荐发送成功提示
	static void showSendSuccessDialog(MyGoods goods) {
		new AlertDialog.Builder(goods).setTitle("友情提示")
				.setMessage("推荐短信发送成功")
				.setNegativeButton("继续推荐", new CancelClickListener(goods))
				.setPositiveButton("查单", new OpenOrderClickListener(goods)).show();
	}

	// 切换分类标签
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 返回第一个选择项
		selectedIndex = 0;
		// Collects friends only when the content area still holds a tab's views. This must happen
		// before removeAllViews below discards them.
		if(contentLayout.getChildCount()>0){
		contactAdapter.collectFriends();
		}
		if (searchEt != null) {
			searchPhone = searchEt.getText().toString().trim();
		}
		switch (checkedId) {
		// 流量业务
		case R.id.br:
			contentLayout.removeAllViews();
			View reView = getLayoutInflater().inflate(
					R.layout.bba_bonc_goods_three_g, null);
			// Only the contact tab is forced to fill the content area. Its own send button is
			// hidden so that the activity's send_button handles sending.
			reView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			contentLayout.addView(reView);
			// 发送按钮用本页自己的那个
			reView.findViewById(R.id.send_button).setVisibility(View.GONE);
			// 设置标题
			refreshTypeHeader();

			// 加载手机通讯录数据
			contactAdapter.init();
			break;

		// 行业应用
		case R.id.ia:
			contentLayout.removeAllViews();
			View sView = getLayoutInflater().inflate(
					R.layout.bba_bonc_industry_application, null);
			contentLayout.addView(sView);

			break;

		// 添加推荐
		case R.id.ar:
			contentLayout.removeAllViews();
			View addRec = getLayoutInflater().inflate(
					R.layout.bba_bonc_add_recommend, null);
			contentLayout.addView(addRec);
			searchButton = (Button) addRec
					.findViewById(R.id.search_recommend_button);
			searchButton.setOnClickListener(this);
			searchEt = (EditText) addRec.findViewById(R.id.search_et);
			// Restores the search text saved on the previous switch, then loads page 1
			// immediately.
			searchEt.setText(searchPhone);

			// 添加加载更多按钮
			loadMoreFooter = View.inflate(this,
					R.layout.bba_bonc_business_res_footer, null);
			// The footer is created hidden here and is never attached to the list in this method.
			loadMoreFooter.setVisibility(View.GONE);

			// 初始化推荐列表
			recommendListView = (ListView) addRec
					.findViewById(R.id.business_recomment_listView);
			// 添加滚动事件参数
			recommendListView
					.setOnScrollListener(new MyGoodsScrollListener(this));
			// 添加单项选中事件
			recommendListView
					.setOnItemClickListener(new GoodsItemClickListener(this));
			// 读取数据
			loadRecommendList();

			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 发送请求
		case R.id.send_button:
			AccountLoader sendTask = new AccountLoader(
					this);
			sendTask.loadAccount(new MyGoodsSendCallback(this));
			break;
		// 点击空白处收起键盘事件
		case R.id.parent:
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(parentLayout.getWindowToken(), 0);
			break;
		// 搜索推荐人
		case R.id.search_recommend_button:
	
			String phoneStr = searchEt.getText().toString().trim();
			// A blank search is allowed, but non-empty input must be exactly 11 characters. A
			// valid search clears the old items and restarts at page 1.
			if (!phoneStr.equals("") && phoneStr.length() != 11) {
				Toast.makeText(this, "您输入的不是11位手机号", Toast.LENGTH_SHORT)
						.show();
			} else {

				pageNo = 1;
				recommendItems.clear();
				loadRecommendList();
			}

			
		}

	}

	// 根据Intent对象初始化Panel
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(2);
		loadingDialog = new LoadingDialog(this,getResources().getString(R.string.bba_bonc_now_loading));
		// 获取参数
		extras = getIntent().getExtras();
		contactAdapter = new FriendsEditor(this,"0");
		// Without extras neither branch runs, so the header is built from whatever types AppState
		// already holds.
		if (extras != null) {
			isContactor = extras.getBoolean("isContactor");
			if (isContactor) {
				// 好友列表
				ArrayList temp = (ArrayList) extras
						.getSerializable("friend_list");

				friendList = temp;
				hiddenList = (ArrayList) extras
						.getSerializable("isHideList");
				contactAdapter.setFriends(friendList);
				contactAdapter.setHideFlags(hiddenList);
			} else {
				// 取出分类项
				ArrayList list = (ArrayList) extras
						.getSerializable("busType");
				// 填充上级标签列表
				AppState.getInstance().setItems(
						list);
				busParentId = extras.getString("BST_PARENT_ID");
				busName=extras.getString("BST_NAME");
				AppState.getInstance().setTag(busParentId);
			}

		}
		// 设置标题
		refreshTypeHeader();

		// 加载手机通讯录
		contactAdapter.init();
		contentLayout = (LinearLayout) findViewById(R.id.content);
		parentLayout = (LinearLayout) findViewById(R.id.parent);
		parentLayout.setOnClickListener(this);

		typeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		typeRadioGroup.setOnCheckedChangeListener(this);

		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);

	}
}
