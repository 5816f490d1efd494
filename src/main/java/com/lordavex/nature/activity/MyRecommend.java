/*
 * Shows a sliding banner of up to five images above a paged list. onCreate wires the views, shows
 * a loading dialog and starts two worker threads: FetchRecommendTask for the banner, and
 * FetchListTask through loadRecommendData for the list page held in pageNo. refreshImageViews
 * trims either items or the banner views so that visibleImages matches the item count, then starts
 * LoadImagesTask. downloadBitmap and readStream fetch one image over HTTP and fall back to a
 * bundled drawable. onResume and onPause switch the banner's autoScroll on and off.
 */
package com.lordavex.nature.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavex.nature.api.PersonApi;
import com.lordavex.zhl.common.AccountLoader;
import com.lordavex.zhl.common.AsyncImageLoader;
import com.lordavex.zhl.common.BaseActivity;
import com.lordavex.zhl.common.ContinuousClickImageView;
import com.lordavex.zhl.common.ExitDialog;
import com.lordavex.zhl.common.LoadingDialog;
import com.lordavex.zhl.common.ManageAct;
import com.lordavex.zhl.common.ScreenListener;
import com.lordavex.zhl.common.ScrollLayout;
import com.lordavex.zhl.common.SessionInitializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecommend extends BaseActivity implements View.OnClickListener,ScreenListener {

	// 推荐列表
	ListView recommendList;
	// 滑动屏幕
	private ScrollLayout scrollLayout; 
    // 图片1      
	private ImageView recommendImage1;
	// 图片2
    private ImageView recommendImage2;
  	// 图片3
    private ImageView recommendImage3;
	// 图片4
    private ImageView recommendImage4;
 	// 图片5
    private ImageView recommendImage5;
    // 图片头部
    private ImageView headImage;
    // 推荐图片
 	private ImageView[] recommendImages;
 	
 	/**
 	 * The banner views in use: all five slots, or only the first items.size() of them when fewer
 	 * items came back.
 	 */
 	ImageView[] visibleImages;
 	// 等待对话框
	LoadingDialog loadingDialog;
	List data = new ArrayList();
	Handler handler = new Handler();
	/**
	 * Page number and page size that loadRecommendData sends, where only page 1 shows the loading
	 * dialog.
	 */
	int pageNo = 1;
	int pageSize = 10;
	boolean atBottom;
	// 已经进入到最后一页了
	boolean endReached;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	RecommendAdapter adapter;
	List items;
	/**
	 * Reset to 0 on each resume.
	 */
	private int scrollOffset = 0;

	private AsyncImageLoader imageLoader; 
	/**
	 * A blocking GET with a 2-second connect timeout, so it has to run off the UI thread. Any
	 * exception, a null body or an empty body yields the bundled bba_bonc_baner drawable instead,
	 * and bytes that do arrive are decoded as they are.
	 */
	Bitmap downloadBitmap(String imageUrl) {
		byte[] imageBytes = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(2000);
			InputStream inStream = conn.getInputStream();
			imageBytes = readStream(inStream);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		if (imageBytes == null) {
			return BitmapFactory.decodeResource(this.getResources(),
					R.drawable.bba_bonc_baner);
		} else if (imageBytes.length == 0) {
			return BitmapFactory.decodeResource(this.getResources(),
					R.drawable.bba_bonc_baner);
		}
		return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, so a 2500-byte image takes
	 * reads of 1024, 1024 and 452 bytes.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		return outStream.toByteArray();
	}
	// 有未读消息时提示
	static void showUnreadMessageHint(MyRecommend recommend) {
		// Any count other than 0, including a negative one, shows the toast.
		PersonApi.getInstance();
		if (PersonApi.getNewMessageCount() != 0) {
			Toast.makeText(recommend, "您有未读消息，请注意查收", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Sends pageSize, pageNo and the user's phone number. The dialog is shown only for the first
	 * page, so later pages load without it.
	 */
	final void loadRecommendData() {
		Map params = new HashMap();
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("phoneno",AppState.getInstance().getUserPhone());
		if(pageNo==1){
			loadingDialog.show();
		}
		// The request runs on a plain thread, and FetchListTask receives this activity and the
		// params map.
		new Thread(new FetchListTask(this,params)).start();
	}
	// 退出事件
	@Override
	public final void exitActivity() {
		AppState manager1 = AppState.getInstance();
		ExitDialog exitDialog = new ExitDialog(MyRecommend.this);
		exitDialog.showExitDialog();
	}
	public final void refreshImageViews() {
		// With 7 items, items is cut from the end down to indices 0 to 4 and all five views stay.
		// With 3 items, the views at indices 4 and 3 are removed from scrollLayout and
		// visibleImages holds the first three.
		if (items.size() >= recommendImages.length) {
			visibleImages = recommendImages;
			for (int size = items.size() - 1; size >= recommendImages.length; size--) {
				items.remove(size);
			}
		} else if (items.size() < recommendImages.length) {
			visibleImages = new ImageView[items.size()];
			// Removing from the highest index down keeps the lower indices valid. The inner copy
			// loop repeats on every pass but writes the same first items.size() views each time.
			// With 0 items, all five views are removed and visibleImages is empty.
			for (int size = recommendImages.length - 1; size >= items.size(); size--) {
				scrollLayout.removeViewAt(size);
				for (int j = 0; j < items.size(); j++) {
					visibleImages[j] = recommendImages[j];
				}
			}
		}
		// Images load on a new thread only after visibleImages has been settled.
		new Thread(new LoadImagesTask(this)).start();
	}
	
	@Override
	public void onClick(View v) {
		// Images 1 and 2 and the head image open screens, while images 3 to 5 only show a toast.
		switch (v.getId()) {
		case R.id.main_imageview_recommend1:
			openActivity(CommissionPolicy.class, null);
			break;
		case R.id.main_imageview_recommend2:
			openActivity(ActivityDetail.class, null);
			break;
		case R.id.main_imageview_recommend3:
			Toast.makeText(this, "2", Toast.LENGTH_SHORT).show();
			break;
		case R.id.main_imageview_recommend4:
			Toast.makeText(this, "3", Toast.LENGTH_SHORT).show();
			break;
		case R.id.main_imageview_recommend5:
			Toast.makeText(this, "4", Toast.LENGTH_SHORT).show();
			break;
		case R.id.main_imageview_recommend_head1:
			openActivity(PackDetail.class, null);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.configurePage(24);
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.bba_bonc_now_loading));
		imageLoader = new AsyncImageLoader();
		// When the logged-in flag is set, it is cleared and the exited flag is set. A session
		// initializer is then created and the account is loaded with AccountLoadCallback.
		if (AppState.getInstance().isLoggedIn()) {
			AppState.getInstance().setLoggedIn(false);
			AppState.getInstance().setExited(true);
			new SessionInitializer( this);	
			AccountLoader loader = new AccountLoader(this);
			loader.loadAccount(new AccountLoadCallback(this));
		}
		ContinuousClickImageView imageView1 = (ContinuousClickImageView) findViewById(R.id.icon);
		// A multi-click on the icon view is handled by VersionInfoCallback.
		imageView1.setOnMultiClickListener(new VersionInfoCallback(this));
		// 获取滚动条
		scrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
		scrollLayout.setScreenListener(this);
		
		
		recommendImage1 = (ImageView) findViewById(R.id.main_imageview_recommend1);
		recommendImage2 = (ImageView) findViewById(R.id.main_imageview_recommend2);
		recommendImage3 = (ImageView) findViewById(R.id.main_imageview_recommend3);
		recommendImage4 = (ImageView) findViewById(R.id.main_imageview_recommend4);
		recommendImage5 = (ImageView) findViewById(R.id.main_imageview_recommend5);
		headImage = (ImageView) findViewById(R.id.main_imageview_recommend_head1);
		// The banner slots are in a fixed order, and refreshImageViews relies on this order when
		// it keeps the first slots and drops the last ones.
		recommendImages = new ImageView[] { recommendImage1, recommendImage2,
				recommendImage3, recommendImage4, recommendImage5, };
		headImage.setOnClickListener(this);
		recommendImage1.setOnClickListener(this);
		recommendImage2.setOnClickListener(this);
		recommendImage3.setOnClickListener(this);
		recommendImage4.setOnClickListener(this);
		recommendImage5.setOnClickListener(this);
		recommendList = (ListView) findViewById(R.id.recommend_type_list);
		// The transparent selector and cache color hint stop the list from drawing a highlight or
		// a solid fill behind rows while it scrolls.
		recommendList.setSelector(new ColorDrawable(0x00000000));
		recommendList.setCacheColorHint(0x00000000);
		recommendList.setOnItemClickListener(new RecommendItemClickListener(this));
		recommendList.setOnScrollListener(new RecommendScrollListener(this));

		footerView = View.inflate(this,R.layout.bba_bonc_business_res_footer, null);
		// The footer is added to the list and then hidden, and footerText and footerProgress are
		// taken from it for later use.
		recommendList.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		footerText = (TextView) footerView.findViewById(R.id.textView);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.progressBar);
		items = new ArrayList();
		// 显示缓冲框
		loadingDialog.show();

		/**首页推荐**/
		new Thread(new FetchRecommendTask(this)).start();
		//首页活动列表
		loadRecommendData();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppState manager1 = AppState.getInstance();
			ExitDialog exitDialog = new ExitDialog(MyRecommend.this);
			exitDialog.showExitDialog();
			consume = true;
		}
		return consume;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		ManageAct.getInstance().finishOthers(this);
		// Each resume resets scrollOffset and turns automatic scrolling back on. onPause turns it
		// off, so the banner scrolls only between resume and pause.
		scrollOffset = 0;
		if (scrollLayout != null) {
			scrollLayout.autoScroll = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (scrollLayout != null) {
			scrollLayout.autoScroll = false;
		}

	}
}
