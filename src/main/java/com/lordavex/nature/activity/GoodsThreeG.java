/*
 * Keeps an editable list of up to ten customer rows, each with a name, a phone and an optional ID
 * card field, and sends them as one batch. The rows come from the intent extras, or one empty row
 * is made when there are none. Each row gets an id that is a multiple of 10, and its controls are
 * tagged with id plus a fixed offset; onClick divides a tag by 10 to get the row's position back.
 * friendList holds ResultData records for the contact picker, and hideFlags holds one collapsed
 * flag per row, kept at the same index as the row's child view in friendsList. Loading and
 * submitting each run on a background thread while loadingDialog is shown.
 */
package com.lordavex.nature.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsThreeG extends BaseActivity implements OnClickListener {

	/**
	 * One watcher object is attached to the name and phone fields of every row in bindItem.
	 */
	private TextWatcher textWatcher = new GoodsNumberWatcher(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(18);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		// The dialog is shown before the worker thread starts, so the page is covered while
		// LoadGoodsTask runs.
		loadingDialog.show();
		new Thread(new LoadGoodsTask(this)).start();
		

	}
	

	/**
	 * Attached to the name label of every row in bindItem.
	 */
	private View.OnClickListener labelClickListener = new GoodsCheckClickListener(

	this);

	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted to it run
	 * on the main thread.
	 */
	Handler handler = new Handler();

	Button addButton, addContactorButton, sendButton;

	Bundle extras;

	String[] items;

	/**
	 * One Boolean per row, where true means collapsed. setupViews replaces it with the intent's
	 * "isHideList" when extras are present.
	 */
	ArrayList hideFlags = new ArrayList();
	/**
	 * ResultData records: items[0][0] is the name, details[0][0] is the phone, name is the ID card
	 * and status comes from the picker.
	 */
	ArrayList friendList = new ArrayList();
	List contactors = new ArrayList();

	LoadingDialog loadingDialog;

	ScrollView scrollView;

	LinearLayout friendsList;	
	


	/**
	 * The id of the last row. Row k (counting from 0) has id (k+1)*10, so with three rows it is
	 * 30.
	 */
	int idSeed;

	/**
	 * Rebuilds friendList from what is currently typed and opens the contact picker. A row keeps
	 * the status of the old entry whose name and phone both match it, or gets -1. modifyPos is -1
	 * from the add-contactor button, -2 for an empty row, and otherwise the row's index.
	 */
	private void openContactors(int pos) {
		ArrayList selectList = new ArrayList();
		for (int i = 0; i < friendsList.getChildCount(); i++) {
			String contactorName = ((EditText) friendsList.getChildAt(i)
					.findViewById(R.id.name_et)).getText().toString().trim();
			String contactorPhone = ((EditText) friendsList.getChildAt(i)
					.findViewById(R.id.telephone_et)).getText().toString()
					.trim();
			String contactTel3g = ((EditText) friendsList.getChildAt(i)
					.findViewById(R.id.card_et)).getText().toString().trim();
			int status = -1;
			for (int j = 0; j < friendList.size(); j++) {
				String name = ((String[]) ((ResultData) friendList.get(j))
						.getItems().get(0))[0];
				if (contactorName.equals(name)
						&& contactorPhone.equals(((String[]) ((ResultData) friendList
								.get(j)).getDetails().get(0))[0])) {
					status = ((ResultData) friendList.get(j)).getStatus();
					break;
				}
			}
			// A row whose name and phone are both empty is left out, so friendList can end up
			// shorter than the number of rows.
			if (!"".equals(contactorName) || !"".equals(contactorPhone)) {
				ResultData resultData = new ResultData();
				ArrayList items = new ArrayList();
				items.add(new String[] { contactorName });
				ArrayList details = new ArrayList();
				details.add(new String[] { contactorPhone });
				resultData.setItems(items);
				resultData.setDetails(details);
				resultData.setName(contactTel3g);
				resultData.setStatus(status);
				selectList.add(resultData);
			}
		}
		friendList = selectList;
		Bundle bundle = new Bundle();
		bundle.putInt("modifyPos", pos);
		bundle.putString("jumpFlag", "3");
		bundle.putSerializable("isHideList", hideFlags);
		bundle.putSerializable("friend_list", friendList);
		openActivity(Contactor_Activity.class, bundle);
	}

	/**
	 * Sets every control's tag to id plus an offset: 0 for the row, 1 for the label, 2 for the
	 * name, 3 for select, 4 for the phone, 5 for the card, 7 for the delete button, 8 for the
	 * details and 9 for the delete text. Type 1 also fills the fields from friendList at pos;
	 * other types keep what is already typed.
	 */
	final void bindItem(View item, int id, int type, int pos) {
		// Evaluation runs left to right, so the numbers are added before the string is made: id 30
		// gives the tag "30", and id 30 with offset 9 gives "39".
		item.setTag(id + 0 + "");
		TextView toSelect = (TextView) item.findViewById(R.id.select_number);
		toSelect.setTag((id + 3) + "");
		toSelect.setOnClickListener(this);
		TextView delete = (TextView) item.findViewById(R.id.delete);
		delete.setTag(id + 9 + "");
		delete.setOnClickListener(this);
		TextView nameLabel = (TextView) item.findViewById(R.id.name_label);
		nameLabel.setTag(id + 1 + "");
		// The label shows the 1-based row number: id 30 gives "3:".
		nameLabel.setText(getResources().getString(R.string.bba_bonc_name)
				+ id / 10 + ":");
		nameLabel.setOnClickListener(labelClickListener);
		EditText nameField = (EditText) item.findViewById(R.id.name_et);
		nameField.setTag(id + 2 + "");
		nameField.addTextChangedListener(textWatcher);
		EditText telephoneField = (EditText) item
				.findViewById(R.id.telephone_et);
		telephoneField.setTag(id + 4 + "");
		telephoneField.setEnabled(true);
		telephoneField.setClickable(true);
		telephoneField.addTextChangedListener(textWatcher);
		EditText cardField = (EditText) item.findViewById(R.id.card_et);
		cardField.setTag(id + 5 + "");

		LinearLayout details = (LinearLayout) item.findViewById(R.id.hide_ll);
		details.setTag(id + 8 + "");
		Button button = (Button) item.findViewById(R.id.delete_button);
		button.setTag(id + 7 + "");
		button.setOnClickListener(this);
		if (type == 1) {
			nameField.setText(((String[]) ((ResultData) friendList.get(pos))
					.getItems().get(0))[0]);
			telephoneField.setText(((String[]) ((ResultData) friendList.get(pos))
					.getDetails().get(0))[0]);
			cardField.setText(((ResultData) friendList.get(pos)).getName());
			String usim = ((ResultData) friendList.get(pos)).getCode();
			if (usim != null && !usim.equals("")) {
			}
		}
	}

	/**
	 * A collapsed row hides its details and select controls, shows the delete text, locks the name
	 * field and changes the label icon; an expanded row does the opposite. hideFlags must already
	 * have an entry at pos, because set() does not add one.
	 */
	void setItemHidden(boolean hide, int pos) {
		LinearLayout details = (LinearLayout) friendsList.getChildAt(pos)
				.findViewById(R.id.hide_ll);
		TextView select = (TextView) friendsList.getChildAt(pos).findViewById(
				R.id.select_number);
		TextView delete = (TextView) friendsList.getChildAt(pos).findViewById(
				R.id.delete);

		EditText nameEt = (EditText) friendsList.getChildAt(pos).findViewById(
				R.id.name_et);
		TextView nameSmall = (TextView) friendsList.getChildAt(pos)
				.findViewById(R.id.name_label);
		if (hide) {
			details.setVisibility(View.GONE);
			select.setVisibility(View.GONE);
			delete.setVisibility(View.VISIBLE);
			nameEt.setEnabled(false);
			nameSmall.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.bba_bonc_change_icon), null, null,
					null);
		} else {
			details.setVisibility(View.VISIBLE);
			select.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
			nameEt.setEnabled(true);
			nameSmall.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.bba_bonc_change_cut), null, null,
					null);
		}
		hideFlags.set(pos, Boolean.valueOf(hide));
	}

	/**
	 * The last remaining row cannot be deleted, and a toast says so. For any other row, the
	 * confirm dialog hands pos to SelectItemListener.
	 */
	private void confirmDeleteItem(final int pos) {
		if (friendsList.getChildCount() == 1) {
			Toast.makeText(this, "最后一个客户不能删除", Toast.LENGTH_SHORT).show();
		} else {
			View item = friendsList.getChildAt(pos);
			String name = "";
			if (friendsList.getChildCount() != 0) {
				name = ((EditText) item.findViewById(R.id.name_et)).getText()
						.toString().trim();
			}
			new AlertDialog.Builder(this).setTitle("友情提示").setMessage(
					"您确定要删除 \"" + name + "\"" + "吗？").setPositiveButton("确定",
					new SelectItemListener(this, pos)).setNegativeButton("取消",
					new NoOpClickListener(this)).show();
		}
	}

	/**
	 * Appends an empty row with the next id and an expanded flag. The add button stays disabled
	 * until updateAddButton enables it again.
	 */
	final void addItem() {
		idSeed += 10;
		View item = getLayoutInflater().inflate(R.layout.bba_bonc_friendsitem,
				null);
		bindItem(item, idSeed, 0, 0);
		friendsList.addView(item);
		hideFlags.add(Boolean.valueOf(false));
		addButton.setEnabled(false);
		addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
	}

	/**
	 * Removes the row at the given position and renumbers the rows after it.
	 */
	static void removeItem(GoodsThreeG activity, int pos) {
		// The view is looked up before anything is removed, so pos still refers to the row that
		// was clicked.
		View item = activity.friendsList.getChildAt(pos);
		activity.friendsList.removeView(item);
		// Keeps idSeed equal to the id of the last row: with rows 10, 20 and 30, removing position
		// 0 rebinds the rest as 10 and 20 and leaves idSeed at 20.
		activity.idSeed -= 10;
		// This is guarded because friendList can hold fewer entries than there are rows.
		if (activity.friendList.size() > pos) {
			activity.friendList.remove(pos);
		}
		// remove(int) removes by index, not by the Boolean value.
		activity.hideFlags.remove(pos);
		// Only the rows after the removed one need renumbering. Type 2 leaves their text as it is.
		for (; pos < activity.friendsList.getChildCount(); pos++) {
			activity.bindItem(activity.friendsList.getChildAt(pos),
					(pos + 1) * 10, 2, 0);
		}
		activity.updateAddButton();
		activity.updateAddContactorButton();
	}

	private boolean isListFull() {
		// A full list holds ten rows.
		return friendsList.getChildCount() >= 10;
	}

	final boolean isNameEmpty(int pos) {
		String name = ((EditText) friendsList.getChildAt(pos)
				.findViewById(R.id.name_et)).getText().toString().trim();
		return "".equals(name);
	}

	/**
	 * The add button is disabled when the list is full, or when the last row has both name and
	 * phone empty. For example, with three rows and a blank third row it stays disabled.
	 */
	final void updateAddButton() {
		if (isListFull()
				|| (friendsList.getChildCount() != 0
						&& isNameEmpty(friendsList.getChildCount() - 1) && isPhoneEmpty(friendsList
						.getChildCount() - 1))) {
			addButton.setEnabled(false);
			addButton
					.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
		} else {
			addButton.setEnabled(true);
			addButton
					.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
		}
	}

	final boolean isPhoneEmpty(int pos) {
		String phone = ((EditText) friendsList.getChildAt(pos)
				.findViewById(R.id.telephone_et)).getText().toString().trim();
		return "".equals(phone);
	}

	/**
	 * This button depends only on whether the list is full.
	 */
	final void updateAddContactorButton() {
		if (isListFull()) {
			addContactorButton.setEnabled(false);
			addContactorButton
					.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor_);
		} else {
			addContactorButton.setEnabled(true);
			addContactorButton
					.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor);
		}
	}

	/**
	 * Reads the passed-in list, binds the views and fills in one row per
	 * passed-in friend, or adds an empty row when there are none.
	 */
	static void setupViews(GoodsThreeG activity) {
		// When extras are present, both lists are replaced. hideFlags must then hold at least as
		// many entries as friendList, because the loop below reads them by the same index.
		activity.extras = activity.getIntent().getExtras();
		if (activity.extras != null) {
			activity.friendList = (ArrayList) activity.extras
					.getSerializable("friend_list");
			activity.hideFlags = (ArrayList) activity.extras
					.getSerializable("isHideList");
		}
		activity.scrollView = (ScrollView) activity
				.findViewById(R.id.scrollView1);
		activity.scrollView.setOnTouchListener(new HideKeyboardOnTouch(activity));
		activity.addButton = (Button) activity.findViewById(R.id.add_button);
		activity.addButton.setOnClickListener(activity);
		activity.sendButton = (Button) activity.findViewById(R.id.send_button);
		activity.sendButton.setOnClickListener(activity);
		activity.addContactorButton = (Button) activity
				.findViewById(R.id.add_contactor_button);
		activity.addContactorButton.setOnClickListener(activity);
		activity.friendsList = (LinearLayout) activity
				.findViewById(R.id.friends_list);
		// Makes one filled row per entry and restores its collapsed state. With no entries,
		// addItem makes a single empty row and adds its flag.
		if (activity.friendList.size() != 0) {
			for (int i = 0; i < activity.friendList.size(); i++) {
				activity.idSeed += 10;
				View item = activity.getLayoutInflater().inflate(
						R.layout.bba_bonc_friendsitem, null);
				activity.bindItem(item, activity.idSeed, 1, i);
				activity.friendsList.addView(item);
				// This runs after addView because setItemHidden finds the row by its child index.
				activity.setItemHidden(
						((Boolean) activity.hideFlags.get(i)).booleanValue(), i);
			}
			activity.updateAddButton();
			activity.updateAddContactorButton();
			return;
		}
		activity.addItem();
	}

	/**
	 * Validates every row and sends all of them as one JSON array.
	 */
	static void submit(GoodsThreeG activity) {
		// Stops at the first invalid row and shows a toast naming it by its 1-based number. Rows
		// before it are not sent.
		String json = "[";
		for (int i = 0; i < activity.friendsList.getChildCount(); i++) {
			String name = ((EditText) activity.friendsList.getChildAt(i)
					.findViewById(R.id.name_et)).getText().toString().trim();
			String phone = ((EditText) activity.friendsList.getChildAt(i)
					.findViewById(R.id.telephone_et)).getText().toString()
					.trim();
			String card = ((EditText) activity.friendsList.getChildAt(i)
					.findViewById(R.id.card_et)).getText().toString().trim();
			if (name.equals("")) {
				Toast.makeText(activity, "您第" + (i + 1) + "个客户的客户姓名没有填写", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The name must be all CJK ideographs from the given ranges or all ASCII letters. "Li"
			// passes, while "Li3" and mixed scripts fail.
			if (!name.matches("^[\u4e00-\u9fa5\uf900-\ufa2d]+$")
					&& !name.matches("^[A-Za-z]+$")) {
				Toast.makeText(activity,
						"您第" + (i + 1) + "个客户的客户姓名不全是汉字或不全是字母", Toast.LENGTH_SHORT).show();
				return;
			}
			if (name.length() <= 1) {
				Toast.makeText(activity, "您第" + (i + 1) + "个客户的客户姓名至少为2位", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (phone.equals("")) {
				Toast.makeText(activity, "您第" + (i + 1) + "个客户的联系电话没有填写", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The phone must be exactly 11 characters long.
			if (phone.length() != 11) {
				Toast.makeText(activity, "您第" + (i + 1) + "个客户的联系电话不是11位", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The ID card is optional, but when it is given it must be 15 or 18 characters long.
			if (!card.equals("") && card.length() != 15 && card.length() != 18) {
				Toast.makeText(activity, "您第" + (i + 1) + "个客户的身份证号不是15或18位", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The name is not escaped because the patterns above only let letters through. Phone
			// and card escape backslashes and then quotes. Every object ends with a comma.
			json = json + "{\"RECOM_NAME\":\"" + name
					+ "\",\"RECOM_PHONENE\":\""
					+ phone.replace("\\", "\\\\").replace("\"", "\\\"")
					+ "\",\"RECOM_IDNO\":\""
					+ card.replace("\\", "\\\\").replace("\"", "\\\"")
					+ "\",\"RECOM_NATURE_FID\":\""
					+ AppState.getInstance().getUserInfo().getUserId()
					+ "\",\"RECOM_BSS_TYPE_FID\":\"1\",\"RECOM_NATURE_PHONENO\":\""
					+ AppState.getInstance().getUserPhone() + "\"},";
		}
		// Drops the trailing comma: "[{..},{..}," becomes "[{..},{..}]".
		String batchs = json.substring(0, json.length() - 1) + "]";
		Map map = new HashMap();
		map.put("batchs", batchs);
		activity.loadingDialog.show();
		new Thread(new SubmitTask(activity, map)).start();
	}

	/**
	 * Buttons that belong to a row carry tags of the form id plus offset, so tag/10 - 1 gives the
	 * row: tag "43" gives 4 - 1 = 3, the fourth row.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// 添加item
		case R.id.add_button:
			if (!isListFull()) {
				// Collapses every existing row before adding a new, expanded one.
				boolean hide = true;
				for (int i = 0; i < friendsList.getChildCount(); i++) {
					setItemHidden(hide, i);
				}
				GoodsThreeG.this.addItem();
			}

			// Disabled after every press, even when the list was already full.
			addButton.setEnabled(false);
			addButton
					.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
			break;

		// 联系人添加
		case R.id.add_contactor_button:
			if (!isListFull()) {
				addContactorButton.setEnabled(true);
				addContactorButton
						.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor);
				// -1 tells the picker that the press came from the add-contactor button rather
				// than from a row.
				openContactors(-1);
			} else {
				addContactorButton.setEnabled(false);
				addContactorButton
						.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor_);
			}
			break;
		case R.id.send_button:
			if (friendsList.getChildCount() > 0) {
				AccountLoader al = new AccountLoader(this);
				// Submitting happens only after the account has loaded, through SubmitCallback.
				// Nothing happens when there are no rows.
				al.loadAccount(new SubmitCallback(this));
			}
			break;
		// 选择联系人
		case R.id.select_number:
			int pos = Integer.parseInt(v.getTag().toString()) / 10 - 1;
			boolean nameEmpty = isNameEmpty(pos);
			boolean phoneEmpty = isPhoneEmpty(pos);
			// An empty row opens the picker with -2 instead of its own position.
			if (nameEmpty && phoneEmpty) {
				openContactors(-2);
			} else {
				this.openContactors(pos);
			}
			break;
		// 删除哪一行
		case R.id.delete:
			String posStr2 = v.getTag().toString();
			int pos2 = Integer.parseInt(posStr2) / 10 - 1;
			this.confirmDeleteItem(pos2);
			break;
		case R.id.delete_button:
			String posStr3 = v.getTag().toString();
			int pos3 = Integer.parseInt(posStr3) / 10 - 1;
			this.confirmDeleteItem(pos3);
			break;
		default:
			// do nothing
			break;
		}
	}
	
}
