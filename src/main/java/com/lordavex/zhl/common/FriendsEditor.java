/*
 * Edits a list of up to ten customer or friend rows held in a LinearLayout. Each row is inflated
 * from a layout and tagged so that click handlers can recover its index. The friends list of
 * ResultData carries entries between screens: collectFriends reads the rows back into it, and
 * goContactorList hands it, together with hideFlags, to the contact picker in a Bundle. init needs
 * the activity's content view in place, and setFriends/setHideFlags must come first so that rows
 * are rebuilt from them. hideFlags must always hold one Boolean per row, in row order.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.nature.activity.Contactor_Activity;
import com.lordavex.nature.activity.R;

import java.util.ArrayList;
import java.util.List;

public final class FriendsEditor
    implements android.view.View.OnClickListener
{

    /**
     * jumpFlag must not be null, because bindItem calls equals on it. The value "2" picks the
     * friend-name label text. The two listeners are created once and shared by every row.
     */
    public FriendsEditor(Context context, String jumpFlag)
    {
        hideFlags = new ArrayList();
        friends = new ArrayList();
        handler = new Handler();
        defaultTel = "";
        placeholders = new ArrayList();
        startIndex = 1;
        maxFriends = 10;
        emptyText = "";
        textWatcher = new NameWatcher(this);
        clickListener = new HideToggleListener(this);
        this.context = context;
        this.jumpFlag = jumpFlag;
    }

    // Each item's views are tagged with tagOffsetBase plus a fixed offset; tag / 10 - 1 gives the item index
    private void bindItem(View view, int tagOffsetBase, int bindMode, int idx)
    {
        // Each view gets base plus an offset: 0 row, 1 label, 2 name, 3 select, 4 phone, 5 card, 6
        // spinner, 7 delete button, 8 hide layout, 9 delete text. For example, row index 2 has
        // base 30, so its delete text gets "39", and 39/10-1 = 2.
        view.setTag((new StringBuilder()).append(tagOffsetBase + 0).toString());
        TextView selectNumber = (TextView)view.findViewById(R.id.select_number);
        selectNumber.setTag((new StringBuilder()).append(tagOffsetBase + 3).toString());
        selectNumber.setOnClickListener(this);
        selectNumber.setVisibility(View.GONE);
        TextView delete = (TextView)view.findViewById(R.id.delete);
        delete.setTag((new StringBuilder()).append(tagOffsetBase + 9).toString());
        delete.setOnClickListener(this);
        TextView nameLabel = (TextView)view.findViewById(R.id.name_label);
        nameLabel.setTag((new StringBuilder()).append(tagOffsetBase + 1).toString());
        if(jumpFlag.equals("2"))
        {
        	// The label number is base/10, so it is one-based: base 30 shows 3.
        	nameLabel.setText((new StringBuilder()).append(context.getResources().getString(R.string.bba_bonc_friend_name)).append(tagOffsetBase / 10).append(":").toString());
        }
        else
        {
        	nameLabel.setText((new StringBuilder()).append(context.getResources().getString(R.string.bba_bonc_name)).append(tagOffsetBase / 10).append(":").toString());
        }
        nameLabel.setOnClickListener(clickListener);
        EditText nameEditText = (EditText)view.findViewById(R.id.name_et);
        nameEditText.setTag((new StringBuilder()).append(tagOffsetBase + 2).toString());
        nameEditText.addTextChangedListener(textWatcher);
        EditText telephone = (EditText)view.findViewById(R.id.telephone_et);
        telephone.setTag((new StringBuilder()).append(tagOffsetBase + 4).toString());
        telephone.setEnabled(true);
        telephone.setClickable(true);
        telephone.addTextChangedListener(textWatcher);
        System.out.println((new StringBuilder()).append("fristDefaultTel = ").append(defaultTel).toString());
        // Only the first row bound receives defaultTel, because it is cleared right after use.
        if(!"".equals(defaultTel))
        {
            telephone.setText(defaultTel);
            defaultTel = "";
        }
        EditText card = (EditText)view.findViewById(R.id.card_et);
        card.setTag((new StringBuilder()).append(tagOffsetBase + 5).toString());
        Spinner relation = (Spinner)view.findViewById(R.id.relation_spinner);
        relation.setTag((new StringBuilder()).append(tagOffsetBase + 6).toString());
        LinearLayout hideLayout = (LinearLayout)view.findViewById(R.id.hide_ll);
        hideLayout.setTag((new StringBuilder()).append(tagOffsetBase + 8).toString());
        Button deleteButton = (Button)view.findViewById(R.id.delete_button);
        deleteButton.setTag((new StringBuilder()).append(tagOffsetBase + 7).toString());
        deleteButton.setOnClickListener(this);
        // Mode 1 fills the row from friends[idx]: name from items[0][0], phone from details[0][0],
        // and card from getName. Mode 0 leaves a new row blank, and mode 2 from removeItem only
        // retags, keeping the text already typed.
        if(bindMode == 1)
        {
            nameEditText.setText(((String[])((ResultData)friends.get(idx)).getItems().get(0))[0]);
            telephone.setText(((String[])((ResultData)friends.get(idx)).getDetails().get(0))[0]);
            card.setText(((ResultData)friends.get(idx)).getName());
            String s = ((ResultData)friends.get(idx)).getCode();
            if(s != null)
            {
                s.equals("");
            }
        }
        return;
    }

    private void goContactorList(int modifyPos)
    {
        // Rows are collected first, so the bundle carries the text now on screen. modifyPos is -1
        // from the add-contactor button, -2 for a row whose name and phone are both empty, and
        // otherwise the row index.
        collectFriends();
        Bundle bundle = new Bundle();
        bundle.putInt("modifyPos", modifyPos);
        bundle.putString("jumpFlag", jumpFlag);
        bundle.putSerializable("isHideList", hideFlags);
        bundle.putSerializable("friend_list", friends);
        System.out.println((new StringBuilder()).append("goContactorList isHideList = ").append(hideFlags).toString());
        ((BaseActivity)context).openActivity(Contactor_Activity.class, bundle);
    }

    private void confirmDelete(int pos)
    {
        // The last remaining row cannot be deleted. Otherwise the row's trimmed name is shown in
        // the confirm dialog, and pos is handed to the positive button's listener.
        if(friendsList.getChildCount() == 1)
        {
            Toast.makeText(context, "最后一个客户不能删除", Toast.LENGTH_SHORT).show();
        }
        else
        {
            String friendsName = "";
            if(friendsList.getChildCount() != 0)
            {
                friendsName = ((EditText)friendsList.getChildAt(pos).findViewById(R.id.name_et)).getText().toString().trim();
            }
            DialogInterface.OnClickListener listener = new DialogOptionListener(this, pos);
            DialogInterface.OnClickListener negative = new DialogDismissListener(this);
            (new AlertDialog.Builder(context)).setTitle("友情提示").setMessage((new StringBuilder()).append("您确定要删除 \"").append(friendsName).append("\"吗？").toString()).setPositiveButton("确定", listener).setNegativeButton("取消", negative).show();
        }
        return;
    }

    final boolean isNameEmpty(int idx)
    {
        // The text is trimmed, so whitespace alone counts as empty. idx must be a current row, or
        // getChildAt returns null and this throws.
        return "".equals(((EditText)friendsList.getChildAt(idx).findViewById(R.id.name_et)).getText().toString().trim());
    }

    private void addItem()
    {
        // tagBase is raised before binding, so the new row's base is ten times the new row count;
        // it keeps tagBase equal to 10 times the number of rows.
        tagBase += 10;
        View newItem = ((Activity)context).getLayoutInflater().inflate(R.layout.bba_bonc_friendsitem, null);
        bindItem(newItem, tagBase, 0, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newItem.setLayoutParams(params);
        friendsList.addView(newItem);
        // A new row starts expanded. The add button stays disabled until NameWatcher sees text
        // typed in this row.
        hideFlags.add(Boolean.valueOf(false));
        addButton.setEnabled(false);
        addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
    }

    final boolean isTelephoneEmpty(int idx)
    {
        return "".equals(((EditText)friendsList.getChildAt(idx).findViewById(R.id.telephone_et)).getText().toString().trim());
    }

    private boolean isFull()
    {
        // The limit is the literal 10, checked against the rows on screen.
        return friendsList.getChildCount() >= 10;
    }

    private void updateAddButton()
    {
        // && binds tighter than ||. So the button is disabled when the list is full, or when the
        // last row has both name and phone empty; for example, three rows with a blank third row
        // disable it.
        if(isFull() || friendsList.getChildCount() != 0 && isNameEmpty(friendsList.getChildCount() - 1) && isTelephoneEmpty(friendsList.getChildCount() - 1))
        {
            addButton.setEnabled(false);
            addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
        }
        else
        {
            addButton.setEnabled(true);
            addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
        }
    }

    private void updateContactorButton()
    {
        if(isFull())
        {
            addContactorButton.setEnabled(false);
            addContactorButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor_);
        }
        else
        {
            addContactorButton.setEnabled(true);
            addContactorButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor);
        }
    }

    /**
     * Rebuilds one row per entry of friends, or starts with a single empty row when there are
     * none. The rows are tagged from 10 again. This assumes hideFlags has at least friends.size() entries.
     */
    public final void init()
    {
        // init does not clear friends_list. tagBase restarts at 0, so the rebuilt rows get bases
        // 10, 20 and so on, and hideFlags must have at least friends.size() entries.
        scrollView = (ScrollView)((Activity)context).findViewById(R.id.scrollView1);
        scrollView.setOnTouchListener(new KeyboardDismissListener(this));
        addButton = (Button)((Activity)context).findViewById(R.id.add_button);
        addButton.setOnClickListener(this);
        addContactorButton = (Button)((Activity)context).findViewById(R.id.add_contactor_button);
        addContactorButton.setOnClickListener(this);
        friendsList = (LinearLayout)((Activity)context).findViewById(R.id.friends_list);
        tagBase = 0;
        if(friends.size() != 0)
        {
            for(int i = 0; i < friends.size(); i++)
            {
                tagBase += 10;
                View item = ((Activity)context).getLayoutInflater().inflate(R.layout.bba_bonc_friendsitem, null);
                bindItem(item, tagBase, 1, i);
                friendsList.addView(item);
                setItemHidden(((Boolean)hideFlags.get(i)).booleanValue(), i);
            }

            updateAddButton();
            updateContactorButton();
        } else
        {
            addItem();
        }
    }

    public final void removeItem(int idx)
    {
        View item = friendsList.getChildAt(idx);
        friendsList.removeView(item);
        // tagBase drops by ten to match the new row count.
        tagBase -= 10;
        // friends can be shorter than the rows, since rows not yet collected have no entry, so the
        // removal is guarded. hideFlags has one entry per row and is removed unguarded.
        if(friends.size() > idx)
            friends.remove(idx);
        hideFlags.remove(idx);
        // Later rows shift down and are retagged from their new index. For example, removing index
        // 1 of three rows gives the old third row base 20 and label 2.
        for(int i = idx; i < friendsList.getChildCount(); i++)
            bindItem(friendsList.getChildAt(i), (i + 1) * 10, 2, 0);

        updateAddButton();
        updateContactorButton();
    }

    public final void setDefaultTel(String phoneNumber)
    {
        // The value is used by the next bindItem call only.
        defaultTel = phoneNumber;
    }

    public final void setHideFlags(ArrayList flags)
    {
        hideFlags = flags;
    }

    /**
     * Hidden means collapsed: the extra fields are gone, the name is read-only on a transparent
     * background and the delete text shows. pos must already have a
     * hideFlags entry.
     */
    public final void setItemHidden(boolean shouldHide, int pos)
    {
        LinearLayout hideLayout = (LinearLayout)friendsList.getChildAt(pos).findViewById(R.id.hide_ll);
        TextView selectNumber = (TextView)friendsList.getChildAt(pos).findViewById(R.id.select_number);
        TextView deleteText = (TextView)friendsList.getChildAt(pos).findViewById(R.id.delete);
        EditText nameEditText = (EditText)friendsList.getChildAt(pos).findViewById(R.id.name_et);
        ImageView cutImage = (ImageView)friendsList.getChildAt(pos).findViewById(R.id.cut);
        if(shouldHide)
        {
            hideLayout.setVisibility(View.GONE);
            selectNumber.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);
            nameEditText.setEnabled(false);
            nameEditText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cutImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bba_bonc_change_icon));
        }
        else
        {
            hideLayout.setVisibility(View.VISIBLE);
            selectNumber.setVisibility(View.GONE);
            deleteText.setVisibility(View.GONE);
            nameEditText.setEnabled(true);
            nameEditText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bba_bonc_bg_edittext_normal));
            cutImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bba_bonc_change_cut));
        }
        // Writing the flag here keeps hideFlags in step for callers such as init and the add
        // button.
        hideFlags.set(pos, Boolean.valueOf(shouldHide));
    }

    public final void collectFriends()
    {
        // Builds a new list and swaps it in at the end, so a list obtained earlier from getFriends
        // is not updated.
        ArrayList collected = new ArrayList();
        for(int i = 0; i < friendsList.getChildCount(); i++)
        {
            String ename = ((EditText)friendsList.getChildAt(i).findViewById(R.id.name_et)).getText().toString().trim();
            String etel = ((EditText)friendsList.getChildAt(i).findViewById(R.id.telephone_et)).getText().toString().trim();
            String ecard = ((EditText)friendsList.getChildAt(i).findViewById(R.id.card_et)).getText().toString().trim();
            // Keep the status of a previously known friend with the same name and number
            int erelation = -1;
            for(int j = 0; j < friends.size(); j++)
            {
                if(ename.equals(((String[])((ResultData)friends.get(j)).getItems().get(0))[0])
                        && etel.equals(((String[])((ResultData)friends.get(j)).getDetails().get(0))[0]))
                {
                    erelation = ((ResultData)friends.get(j)).getStatus();
                    break;
                }
            }

            // Rows with both name and phone empty are dropped, so friend indices can differ from
            // row indices. erelation stays -1 when no earlier friend matches, the card goes into
            // the name field, and code is always "".
            if(!"".equals(ename) || !"".equals(etel))
            {
                ResultData friend = new ResultData();
                ArrayList names = new ArrayList();
                names.add(new String[]{
                    ename
                });
                ArrayList tels = new ArrayList();
                tels.add(new String[]{
                    etel
                });
                friend.setItems(names);
                friend.setDetails(tels);
                friend.setName(ecard);
                friend.setCode("");
                friend.setStatus(erelation);
                collected.add(friend);
            }
        }

        friends = collected;
    }

    public final void markPhoneError(int idx)
    {
        EditText telephone = (EditText)friendsList.getChildAt(idx).findViewById(R.id.telephone_et);
        // Only the colour is changed, and nothing here sets it back.
        telephone.setTextColor(Color.RED);
    }

    public final void setFriends(ArrayList list)
    {
        friends = list;
    }

    public final void reset()
    {
        // Leaves exactly one empty expanded row with base 10. friends.clear() empties the list
        // object passed to setFriends, not a copy.
        tagBase = 0;
        friendsList.removeAllViews();
        friends.clear();
        hideFlags.clear();
        addItem();
    }

    public final boolean checkParameter()
    {
        // Rows are checked in order, and the first failure shows a toast with the one-based row
        // number and returns false. The name must have at least two characters. The phone must be
        // exactly 11 digits starting with 1, so "12345" fails the length check before the digit
        // check.
        int i = 0;
        do
        {
            if(i >= friendsList.getChildCount())
                break;
            String fname = ((EditText)friendsList.getChildAt(i).findViewById(R.id.name_et)).getText().toString().trim();
            String ftel = ((EditText)friendsList.getChildAt(i).findViewById(R.id.telephone_et)).getText().toString().trim();
            String fcard = ((EditText)friendsList.getChildAt(i).findViewById(R.id.card_et)).getText().toString().trim();
            if(fname.equals(""))
            {
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的客户姓名没有填写").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if(fname.length() <= 1)
            {
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的客户姓名至少为2位").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if(ftel.equals(""))
            {
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的联系电话没有填写").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if(ftel.length() != 11)
            {
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的联系电话不是11位").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if(!ftel.matches("^[0-9]*$"))
            {
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的联系电话只能为数字").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if(!ftel.startsWith("1"))
            {
                System.out.println("不是1开头");
                Toast.makeText(context, (new StringBuilder()).append("您第").append(i + 1).append("个客户的联系电话格式不正确").toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            i++;
        } while(true);
        // Only a fully valid list is collected into friends.
        collectFriends();
        return true;
    }

    public final ArrayList getFriends()
    {
        return friends;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.select_number: 
            // The tag is parsed back into a row index with /10 - 1, so every clickable view must
            // keep the tags set in bindItem.
            int selectPosition = Integer.parseInt(view.getTag().toString()) / 10 - 1;
            System.out.println((new StringBuilder()).append("modify view pos = ").append(selectPosition).toString());
            if(isNameEmpty(selectPosition) && isTelephoneEmpty(selectPosition))
                goContactorList(-2);
            else
                goContactorList(selectPosition);
            return;

        case R.id.delete: 
            int delPosition = Integer.parseInt(view.getTag().toString()) / 10 - 1;
            confirmDelete(delPosition);
            return;

        case R.id.delete_button: 
            int deleteButtonPosition = Integer.parseInt(view.getTag().toString()) / 10 - 1;
            confirmDelete(deleteButtonPosition);
            return;

        case R.id.add_button: 
            // Every existing row collapses before the new expanded row is added. When the list is
            // full nothing is added, and the button is still disabled.
            if(!isFull())
            {
                for(int i = 0; i < friendsList.getChildCount(); i++)
                    setItemHidden(true, i);

                addItem();
            }
            addButton.setEnabled(false);
            addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
            return;

        case R.id.add_contactor_button: 
            // When the list is full the picker is not opened and the button is greyed out instead.
            if(!isFull())
            {
                addContactorButton.setEnabled(true);
                addContactorButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor);
                goContactorList(-1);
                return;
            } else
            {
                addContactorButton.setEnabled(false);
                addContactorButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_contactor_);
                return;
            }
        }
    }

    /**
     * The context is cast to Activity and BaseActivity, so it must be both.
     */
    Context context;
    ScrollView scrollView;
    /**
     * Set in init, so any method that reads rows must run after init.
     */
    private LinearLayout friendsList;
    private Button addContactorButton;
    /**
     * This stays at 10 times the row count.
     */
    private int tagBase;
    /**
     * Holds one Boolean per row, true meaning collapsed. Shared with HideToggleListener.
     */
    ArrayList hideFlags;
    private ArrayList friends;
    Button addButton;
    private String jumpFlag;
    private Handler handler;
    private String defaultTel;
    private List placeholders;
    private int startIndex;
    private int maxFriends;
    private String emptyText;
    private TextWatcher textWatcher;
    private android.view.View.OnClickListener clickListener;



}
