/*
 * Base activity that builds a shared page frame for its subclasses. onCreate sets a portrait,
 * untitled base layout, wires the second-level menu icons to one listener, finds the bottom bar
 * and body container, creates a screen wake lock, and registers with ManageAct. A subclass then
 * calls configurePage with a page id, which picks a row of layout and text resources, shows or
 * hides the header, and inflates the page into the body. onResume syncs the bottom bar with the
 * page's sub-menu index and message badge and acquires the wake lock, which onPause releases. The
 * navigation helpers close the sub-menu and keyboard before starting another activity.
 */
package com.lordavex.zhl.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordavex.nature.activity.MyGoods;
import com.lordavex.nature.activity.R;
import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.service.NatureService;

public class BaseActivity extends Activity {
	/**
	 * Holds the id last passed to configurePage.
	 */
	private int pageId;
	//菜单按钮的点击事件，包括我的套餐，我的定购，我的信息，返回，回首页
	View.OnClickListener menuClickListener = new MenuClickListener(this);
	/**
	 * Set only by showSubMenu and hideSubMenu. onKeyDown reads it to decide whether Back closes
	 * the menu or the activity.
	 */
	boolean subMenuVisible = false;//第二层菜单是否可见
	
	/**
	 * Copied from column 1 of the configurePage row. In onResume, 0 hides the whole bottom area
	 * and any other value goes to the bottom bar. In setMenuSelected only 4, 5 and 6 highlight an
	 * icon.
	 */
	int subMenuIndex; // 套餐，信息，订单
	
	RelativeLayout subMenu;//第二层菜单布局文件
	private LinearLayout bodyLayout;//主体布局文件
	private TitleBar headBar;//头部布局文件
	private PowerManager powerManager = null;//处理电源管理对象
	private PowerManager.WakeLock wakeLock = null;//保持屏幕唤醒
	
	/**
	 * Static, and reassigned from AppState.getInstance() in every onCreate.
	 */
	static AppState dataHelper;

	/**
	 * Static, so it refers to the bar of whichever activity last ran onCreate or onResume.
	 * onResume looks it up again so the current activity's bar is the one used.
	 */
	static BootomBar bottomBar = null;//底部布局对象

	private AccountLoader executor;

	/**
	 * One handler is shared by every instance. sendMessage posts to it from any caller.
	 */
	private static Handler handler = new LogHandler();
	
	public static void sendMessage(Message msg)
	{
		System.out.println("sendmessage ++++++++++++++++++");
		handler.sendMessage(msg);
	}

	private void hideKeyboard(View view)
	{
		((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static AppState getDataHelper()
	{
		return dataHelper;
	}

	public void openGoods()
	{
		hideKeyboard(bodyLayout);
		openActivityClearTop(MyGoods.class, null);
	}


	/**
	 * Wraps the task and handler in a ServiceCallback and passes it to the AccountLoader made in
	 * onCreate, so this must not run before onCreate.
	 */
	public final void runInBackground(BaseActivity baseActivity, CallbackTask callbackTask, Handler mHandler)
	{

		final ServiceCallback myServiceCallback = new ServiceCallback(this, baseActivity, callbackTask, mHandler);
		executor.loadAccount(myServiceCallback);
		return;
	}

	/**
	 * Clears all three icons first, so at most one stays selected: 4 selects business, 5 order and
	 * 6 info; any other index leaves none selected.
	 */
	void setMenuSelected(int index)
	{

		ImageView orderImageView = (ImageView) subMenu.findViewById(R.id.test_order);
		orderImageView.setSelected(false);
		ImageView infoImageView = (ImageView) subMenu.findViewById(R.id.test_info);
		infoImageView.setSelected(false);
		ImageView businessImageView = (ImageView) subMenu.findViewById(R.id.test_business);
		businessImageView.setSelected(false);
		switch (index)
		{
			case 4:
				businessImageView.setSelected(true);
				break;
			case 5:
				orderImageView.setSelected(true);
				break;
			case 6:
				infoImageView.setSelected(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the target in a new task, bringing an existing instance to the front, with optional
	 * extras.
	 */
	public final void openActivity(Class activityClass, Bundle extras)
	{
		hideSubMenu();
		hideKeyboard(bodyLayout);
		Intent intent = new Intent(this, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		if (extras != null)
		{
			intent.putExtras(extras);
		}
		startActivity(intent);

		// Build.VERSION.SDK is the API level as a string. The custom enter and exit animations are
		// applied only at level 5 or above.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5)
		{
			overridePendingTransition(R.anim.bba_bonc_enteranim, R.anim.bba_bonc_exitanim);
		}
	}

	public void exitActivity()
	{
		hideKeyboard(bodyLayout);
		// Deregistration comes before finish because ManageAct.removeActivity may end the whole
		// process when this is the task's only activity.
		ManageAct.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * Same as openActivity, but CLEAR_TOP finishes any activities stacked above an existing
	 * instance of the target.
	 */
	public final void openActivityClearTop(Class activityClass, Bundle extras)
	{
		hideSubMenu();
		hideKeyboard(bodyLayout);
		Intent intent = new Intent(this, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (extras != null)
		{
			intent.putExtras(extras);
		}
		startActivity(intent);

		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5)
		{
			overridePendingTransition(R.anim.bba_bonc_enteranim, R.anim.bba_bonc_exitanim);
		}
	}

	// 配置项：{布局, 子菜单索引, 头部标志(小于0时隐藏头部), 左侧文字, 标题文字, 右侧文字}
	public final void configurePage(int pageId) {
		// Must run after onCreate, because it reads base_head and the body container found there.
		// Example: id 3 gives the order_main layout, sub-menu index 5, header flag 2, left text 1
		// and the order title.
		this.pageId = pageId;
	// Default row for any id not listed below. It matches case 0 except for header flag 3, so the
	// header stays visible.
	int[] config = new int[]{R.layout.bba_bonc_logo, 0, 3, 0, R.string.bba_bonc_title_EMPTY,
				0};
		switch (this.pageId) {
		case 0:
			config =new int[]{R.layout.bba_bonc_logo, 0, -1, 0, R.string.bba_bonc_title_EMPTY,
				0};
		break;
		case 1:
			config = new int[]{R.layout.bba_bonc_main,0,3,0,R.string.bba_bonc_title_EMPTY,0};
		break;	
		
		case 2:
			config = new int[]{R.layout.bba_bonc_mygoods_layout,4,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_GOODS,0};
		break;
		
		case 24:
			config = new int[]{R.layout.bba_bonc_myrecommend,4,2,1,R.string.bba_bonc_title_GOODS,0};
			break;
		case 3:
			config = new int[]{R.layout.bba_bonc_order_main,5,2,1,R.string.bba_bonc_title_ORDER,0};
			break;
			
		case 4:
			config = new int[]{R.layout.bba_bonc_message_main,1,2,1,R.string.bba_bonc_title_MESSAGE,0};
			break;
			
		case 5:
			config = new int[]{R.layout.bba_bonc_info_main,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_INFO,0};
			break;
			
		case 6:
			config = new int[]{R.layout.bba_bonc_more_main,3,2,1,R.string.bba_bonc_title_MORE,0};
			break;
			
		case  7  :
			config = new int[]{R.layout.bba_bonc_order_threeg,5,2,1,R.string.bba_bonc_title_THREEG_ORDER,0};
			break;
			
		case  8  :
			config = new int[]{R.layout.bba_bonc_threegorder_detail,5,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_ORDER_DETAIL,0};
			break;	
			
		case  9  :
			config = new int[]{R.layout.bba_bonc_order_detail_recommend,5,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_RE_ORDERD,0};
			break;	
			
		case  10   :
			// Only row with a right-side text; every other row passes 0 for that slot.
			config = new int[]{R.layout.bba_bonc_contactor_layout,4,0,R.string.bba_bonc_back_go, R.string.bba_bonc_title_CONTACTOR,R.string.bba_bonc_title_rt};
			break;
			
		case  11   :
			config = new int[]{R.layout.bba_bonc_businessmanagement,4,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_BUSINESS_MANAGE,0};
			break;	
			
		case  12   :
			config = new int[]{R.layout.bba_bonc_my_pay,6,2,1,R.string.bba_bonc_title_PAY,0};
			break;	
			
		 case  13   :   //号码未注册
			config = new int[]{R.layout.bba_bonc_my_account_noregister,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_NORE,0};
			break;	
			
		case  14   :   //号码注册
			config = new int[]{R.layout.bba_bonc_my_account_register,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_RE,0};
			break;
			
		case 15   :     //月账单详情
			config = new int[]{R.layout.bba_bonc_pay_month_detail,6,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_PM,0};
			break;
		case 16   :   //当日明细
			config = new int[]{R.layout.bba_bonc_pay_today_detail,6,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_PT,0};
			break;
		case 17   :   //网络消费分析
			config = new int[]{R.layout.bba_bonc_pay_analysis_detail,6,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_PA,0};
			break;
			
		 case   18  :   //业务推荐
			config = new int[]{R.layout.bba_bonc_goods_three_g,4,2,R.string.bba_bonc_back_go,R.string.bba_bonc_business_rec,0};
			break;
		 case   19  :   //找回密码
			config = new int[]{R.layout.bba_bonc_find_psd,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_find_psd_label,0};
			break;case   20  :   //输入密码
			config = new int[]{R.layout.bba_bonc_enter_psd,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_psd_title,0};
			break;
		 case  21:   //四级页面
			config = new int[]{R.layout.bba_bonc_read_deal,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_deal2,0};
			break;	
		  case  22:   //透明activity
			config = new int[]{R.layout.bba_bonc_guide1,0,-1,0,R.string.bba_bonc_title_EMPTY,0};
			break;	
		  case  23:   //佣金政策
			 config = new int[]{R.layout.bba_bonc_read_deal,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_commission_policy,0};
			 break;	
		  case  31:   //大客户经理
			  config = new int[]{R.layout.bba_bonc_mid_person,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_group_customer,0};
			  break;	
		  // Ids 31 and 32 share an identical row.
		  case  32:   //大客户经理
			  config = new int[]{R.layout.bba_bonc_mid_person,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_group_customer,0};
			  break;	
			  
		  case  27:   //专题推荐 套餐
			  config = new int[]{R.layout.bba_bonc_read_deal,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_pack_detail,0};
			  break;	
				 
		   case  28:   //专题推荐 活动
			  config = new int[]{R.layout.bba_bonc_read_deal,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_activity_detail,0};
			  break;	
		   
		  case  26:   //业务办理，添加推荐
			  config =  new int[]{R.layout.bba_bonc_add_recommend,4,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_GOODS,0};
			  break;
			  
		  case  25:   //业务办理，订单类型
			  // Header flag 0 here is still not negative, so the header is shown.
			  config =  new int[]{R.layout.bba_bonc_bus_type,4,0,R.string.bba_bonc_back_go,R.string.bba_bonc_title_GOODS,0};
			  break;
			  
		  case  29:   //mvas 推荐
			  config =  new int[]{R.layout.bba_bonc_mavs_recommend,4,2,R.string.bba_bonc_back_go,R.string.bba_bonc_title_MVAS,0};
			  break;	
			  
		  case  30:   //分享好友
			  config = new int[]{R.layout.bba_bonc_share_friend,3,2,R.string.bba_bonc_back_go,R.string.bba_bonc_share_friend,0};
			  break;
		      
		}
		this.subMenuIndex = config[1];

		int headFlag=config[2];
		int leftString = config[3];
		int centerString = config[4];
		int rightString = config[5];
		Log.e("nowId", headFlag+",");
		
		// A negative flag, as in ids 0 and 22, hides the header. Any other value creates a fresh
		// TitleBar with the row's three text ids and appends it to base_head.
		if(headFlag<0)
		{
			((LinearLayout) findViewById(R.id.base_head)).setVisibility(View.GONE);
			
		}
		else
		{
			((LinearLayout) findViewById(R.id.base_head)).setVisibility(View.VISIBLE);
			headBar = new TitleBar(BaseActivity.this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			headBar.setLayoutParams(layoutParams);
			headBar.setTexts(leftString, centerString, rightString);
			((LinearLayout) findViewById(R.id.base_head)).addView(headBar);
	}
		int layout = config[0];
		
		// The page layout is inflated without a parent and appended below any views already in the
		// body container.
		bodyLayout.addView(LayoutInflater.from(this).inflate(layout, null));
	

	}

	/**
	 * Sets the flag, shows and animates the sub-menu, highlights the icon for this page's
	 * subMenuIndex, and tells the bottom bar to select its second item.
	 */
	public final void showSubMenu()
	{
		subMenuVisible = true;
		subMenu.setVisibility(View.VISIBLE);
		subMenu.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bba_bonc_popup_enter));//第二层菜单显示动画
		setMenuSelected(subMenuIndex);//设置选中的项
		bottomBar.show();//当第二层菜单显示时，就使得底部布局也显示
	}

	/**
	 * Reverses showSubMenu without an animation; the bottom bar deselects its second item.
	 */
	public final void hideSubMenu()
	{
		subMenuVisible = false;
		subMenu.setVisibility(View.GONE);//当第二层菜单隐藏时，就使得底部布局也隐藏
		bottomBar.hide();
	}

	/**
	 * Same as exitActivity but leaves the soft keyboard alone.
	 */
	public final void finishAndRemove()
	{
		ManageAct.getInstance().removeActivity(this);
		finish();
	}

	protected final void stopNatureService()
	{
		Intent intent = new Intent(BaseActivity.this, NatureService.class);
		stopService(intent);
	}

	/**
	 * 在调用这个方法后尽快调用onStart()
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The window feature and orientation are requested before super.onCreate and
		// setContentView; a window feature must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		
		// Assigned before setContentView because BootomBar, while being inflated from the layout,
		// reads the window width through getDataHelper.
		dataHelper = AppState.getInstance();
		setContentView(R.layout.bba_bonc_base_layout);
		subMenu = (RelativeLayout) findViewById(R.id.sub_menu);
		// subMenuVisible starts false, so a new activity shows no sub-menu.
		if(!subMenuVisible)
		{

			subMenu.setVisibility(View.GONE);
		}
		else
		{
			subMenu.setVisibility(View.VISIBLE);
		}

		ImageView iconImg = (ImageView) subMenu.findViewById(R.id.test_business);
		iconImg.setOnClickListener(menuClickListener);
		iconImg = (ImageView) subMenu.findViewById(R.id.test_info);
		iconImg.setOnClickListener(menuClickListener);
		iconImg = (ImageView) subMenu.findViewById(R.id.test_order);
		iconImg.setOnClickListener(menuClickListener);

		// Taps on the sub-menu container itself and on its back control also go to the shared
		// listener.
		findViewById(R.id.sub_menu).setOnClickListener(menuClickListener);
		findViewById(R.id.sub_menu_back).setOnClickListener(menuClickListener);

		bottomBar = (BootomBar) findViewById(R.id.base_bottom);
		bodyLayout = (LinearLayout) findViewById(R.id.base_body);
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held. It is held
		// between onResume and onPause.
		wakeLock = powerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"com.lordavex.nature.activity");
		
		// Registration lets ManageAct.finishAll and finishOthers reach this activity.
		// exitActivity, finishAndRemove and Back deregister it.
		ManageAct.getInstance().addActivity(this);
		executor=new AccountLoader(this);
	}

	/**
	 * 处理改变返回键的事件
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Only Back is consumed. Other keys return false, and the superclass handler is never
		// called.
		boolean handled = false;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(subMenuVisible)
			{
				hideSubMenu();
			}
			else
			{
				ManageAct.getInstance().removeActivity(this);
				finish();
			}
			handled = true;
		}
		return handled;
	}
	
	/**
	 * 当系统把activity带入后台时，此方法被调用
	 * 此方法释放了屏幕唤醒锁
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		if(wakeLock != null)
		{
			wakeLock.release();
		}
	}
	/**
	 * 当系统将activity带入前台时，此方法被调用
	 * 在此处更新底部条并获取屏幕唤醒锁
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		hideKeyboard(bodyLayout);
		// A value of 0 means the page's config row had no sub-menu index.
		int uiBar=this.subMenuIndex;
		System.out.println("uiBar " + uiBar);

		bottomBar = (BootomBar) findViewById(R.id.base_bottom);
		// A nonzero index is passed on, though the bar ignores the value 1.
		if(uiBar != 0)
		{
			bottomBar.setUiBarState(uiBar);
		}
		else
		{
			// Hides both bar containers and the bottom bar itself.
			findViewById(R.id.base_bar).setVisibility(View.GONE);
			findViewById(R.id.base_bar2).setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
		}

		// The unread count comes from AppState. The bar shows it only once it holds a nonzero
		// state.
		int msgCount = dataHelper.getMsgCount();

		bottomBar.updateBadge(msgCount);
		// The sub-menu is always closed when the activity returns to the foreground.
		if(subMenuVisible)
		{
			hideSubMenu();
		}
		if(wakeLock != null)
		{
			wakeLock.acquire();
		}
	}
	/**
	 * 在调用onCreate()之后调用onStart()方法将显示在屏幕中
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
	}

}
