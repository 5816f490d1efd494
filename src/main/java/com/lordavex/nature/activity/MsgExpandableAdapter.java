/*
 * Feeds an expandable message list. groupData holds one map per group with DATE, COUNT and an
 * ISREAD count, and childData holds, per group, an ArrayList of child maps or null. Child rows are
 * styled once when inflated and rebound through MsgChildHolder tags; group rows use
 * MsgGroupHolder. While binding a child, the adapter records in hasUnread whether that child is
 * unread and, if so, writes "1" into the shared childStates list at the group's index. Group
 * backgrounds follow the item state of the MyExtandList passed in, so that list and these data
 * lists must index the same groups.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lordavex.zhl.common.MyExtandList;

class MsgExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Holds the read state of the most recently bound child that had data, across all groups;
	 * getChildView reads it right after setting it.
	 */
	boolean hasUnread = false;
	private Context context; //定义一个Activity，从外部传入
	
	private List groupData;  //组列表数据
	private List childData;  //子列表数据
	
	/** The owner's childStates and list view (MyMessage or MyMessage_Pay). */
	final List childStates;
	final MyExtandList listView;
	
    public MsgExpandableAdapter(List states, MyExtandList list, Context con, List group, List child) {
        super();
        childStates = states;
        listView = list;
        //实现从外部读入数据
        context = con;
        groupData = group;
        childData = child;
    }
    
    @Override
	public final Object getChild(int groupPosition, int childPosition) {
    	// Returns the boxed child position, not the child map; getChildId likewise uses the
    	// position.
    	return childPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildType(int groupPosition, int childPosition) {
		// Read rows ("1") map CHILD_STYLE "0"–"3" to types 0–3, and any other read value maps them
		// to 4–7. For example, style "2" with MSG_IS_READED "0" gives 6. A missing key makes
		// equals throw NullPointerException.
		String childStyle = (String)((Map)((ArrayList)childData.get(groupPosition)).get(childPosition)).get("CHILD_STYLE");
		
		String isRead = (String)((Map)((ArrayList)childData.get(groupPosition)).get(childPosition)).get("MSG_IS_READED");
		if (isRead.equals("1")){
			if (childStyle.equals("0")){
				return 0;
			} else if (childStyle.equals("1")){
				return 1;
			} else if (childStyle.equals("2")){
				return 2;
			} else if (childStyle.equals("3")){
				return 3;
			}
		} else {
			if (childStyle.equals("0")){
				return 4;
			} else if (childStyle.equals("1")){
				return 5;
			} else if (childStyle.equals("2")){
				return 6;
			} else if (childStyle.equals("3")){
				return 7;
			}
		}
		// A style outside "0"–"3", read or not, falls back to type 2.
		return 2;
	}

	@Override
	public final int getChildTypeCount() {
		// Must cover the eight values getChildType returns, because the list recycles convertViews
		// per type; a smaller count would let a view styled for one type be reused for another.
		return 8;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		MsgChildHolder msgHolder;
		
        if (convertView == null) {
        	// Styling happens only on first inflation. Recycled views come back only for the same
        	// child type, so the background, hidden divider and red title set here stay correct on
        	// reuse.
        	convertView = View.inflate(context, R.layout.bba_bonc_msg_child_info, null);
        	View containerView = convertView.findViewById(R.id.tgo_ca);
        	View divView = convertView.findViewById(R.id.list_div);
    		switch(getChildType(groupPosition, childPosition)) {
    		case 0:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
    			break;
    		case 1:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
    			break;
    		case 2:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
    			divView.setVisibility(View.GONE);
    			break;
    		case 3:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_conly);
    			divView.setVisibility(View.GONE);
    			break;
    		// Types 4–7 repeat the backgrounds of 0–3 and also draw the title in red fake-bold
    		// text to mark an unread message.
    		case 4:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfirst);
    			((TextView)convertView.findViewById(R.id.info_1)).setTextColor(Color.RED);
    			((TextView)convertView.findViewById(R.id.info_1)).getPaint().setFakeBoldText(true);
    			break;
    		case 5:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cnomal);
    			((TextView)convertView.findViewById(R.id.info_1)).setTextColor(Color.RED);
    			((TextView)convertView.findViewById(R.id.info_1)).getPaint().setFakeBoldText(true);
    			break;
    		case 6:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_cfoot);
    			divView.setVisibility(View.GONE);
    			((TextView)convertView.findViewById(R.id.info_1)).setTextColor(Color.RED);
    			((TextView)convertView.findViewById(R.id.info_1)).getPaint().setFakeBoldText(true);
    			break;
    		case 7:
    			containerView.setBackgroundResource(R.drawable.bba_bonc_list_conly);
    			divView.setVisibility(View.GONE);
    			((TextView)convertView.findViewById(R.id.info_1)).setTextColor(Color.RED);
    			((TextView)convertView.findViewById(R.id.info_1)).getPaint().setFakeBoldText(true);
    			break;
    		}
            
    		// The holder is attached as the view's tag so a recycled row skips the findViewById
    		// lookups.
    		msgHolder = new MsgChildHolder(this);
    		msgHolder.titleView = (TextView)convertView.findViewById(R.id.info_1); //1
    		msgHolder.nameView = (TextView)convertView.findViewById(R.id.info_2);  //2
    		msgHolder.phoneView = (TextView)convertView.findViewById(R.id.info_3); //3
    		msgHolder.reasonView = (TextView)convertView.findViewById(R.id.info_4); //4
    	
    		convertView.setTag(msgHolder);
    	} else {
        	msgHolder = (MsgChildHolder)convertView.getTag();
        }
        
        // A null child list for the group leaves the row's existing texts untouched.
        if (childData.get(groupPosition)!=null) {
        	Map<String, String> itemData = (HashMap<String, String>)((ArrayList)childData.get(groupPosition)).get(childPosition);
        	
        	String result = itemData.get("RESULT");
        	
        	String orderStatus = "";
        	// The title is ORDERNUM, two spaces, then RESULT with a read or unread suffix. For
        	// example, ORDERNUM "12" and RESULT "ok", read, gives "12  ok(已读)". A missing
        	// MSG_IS_READED throws NullPointerException.
        	if (itemData.get("MSG_IS_READED").equals("1")) {
        		orderStatus = result + "(已读)";
        		hasUnread = false;
        	} else {
        		orderStatus = result + "(未读)";
        		hasUnread = true;
        	}
        	msgHolder.titleView.setText(itemData.get("ORDERNUM") + "  "+ orderStatus); 
        	
        
        	msgHolder.nameView.setText(itemData.get("NAME"));
            msgHolder.phoneView.setText(itemData.get("PHONE"));
            msgHolder.reasonView.setText(itemData.get("WHY"));
        }
        
        // This adapter only ever sets a group's entry to "1" and never resets it to another value.
        if (hasUnread && childData.get(groupPosition)!=null) {
        	childStates.set(groupPosition, "1");
        }
        
        return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A null group entry, an out-of-range index or a non-ArrayList value each raise an
		// exception, which is caught and reported as zero children.
		int childSize = 0;
		try {
			childSize = ((ArrayList)childData.get(groupPosition)).size();
		} catch (Exception e) {
			childSize = 0;
		}
		return childSize;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final int getGroupCount() {
		// childData and childStates are indexed by the same group positions, so they must be at
		// least this long.
		return groupData.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		MsgGroupHolder msgHolder;
		
        if (convertView == null) {
        	convertView = View.inflate(context, R.layout.bba_bonc_msg_read_layout, null);
        	msgHolder = new MsgGroupHolder(this);
        	msgHolder.container = (RelativeLayout)convertView.findViewById(R.id.list_father);
        	//父类下的年月日
        	msgHolder.dateView = (TextView)convertView.findViewById(R.id.order_date);
        	//父类下的个数
        	msgHolder.countView = (TextView)convertView.findViewById(R.id.order_count);
        	msgHolder.arrowIcon = (ImageView)convertView.findViewById(R.id.change_icon); 
        	//父类下未读信息
        	msgHolder.readView = (TextView)convertView.findViewById(R.id.order_is_read); 
        	
        	convertView.setTag(msgHolder);
        	
        } else {
        	msgHolder = (MsgGroupHolder)convertView.getTag();
        }
        
        if (groupData.get(groupPosition)!=null) {
        	Map<String, String> itemData = (HashMap<String, String>)groupData.get(groupPosition);
            
        	msgHolder.dateView.setText(itemData.get("DATE"));
        	//未读信息的个数
        	int msgReadCount = Integer.parseInt(itemData.get("ISREAD"));
        	if (msgReadCount > 0) {
        		msgHolder.readView.setVisibility(View.VISIBLE);
        		msgHolder.readView.setText("未读消息"+ msgReadCount+"条");
        	} else {
        		msgHolder.readView.setVisibility(View.INVISIBLE);
        	}
            msgHolder.countView.setText(itemData.get("COUNT"));
            
            // Background and arrow follow the state tracked by listView rather than the isExpanded
            // argument.
            if (listView.getItemState(groupPosition)) {
            	msgHolder.container.setBackgroundResource(R.drawable.bba_bonc_list_fo);
            	msgHolder.arrowIcon.setBackgroundResource(R.drawable.bba_bonc_change_cut);
            } else {
            	msgHolder.container.setBackgroundResource(R.drawable.bba_bonc_list_fn);
            	msgHolder.arrowIcon.setBackgroundResource(R.drawable.bba_bonc_change_icon);
            }
        }
       
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable for child click listeners to receive taps.
		return true;
	}

}
