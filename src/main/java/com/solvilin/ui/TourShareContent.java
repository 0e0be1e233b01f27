/*
 * Share screen: reads a TourShareModel from the "share" extra, shows its text and prepares a local
 * JPEG for the share sheet before it enables the share button. Type 0 loads the model's URL in a
 * WebView and writes the bundled logo to the cache on a background thread. Type 1 downloads the
 * model's image URL on a background thread, writes it to the cache and then shows it on the main
 * thread through Imagehander. isshare holds the button back until that file step has run;
 * showShare then builds the share sheet with TOUR_IMAGE as the image path, and leaving the screen
 * deletes that file.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.demo.CustomShareFieldsPage;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourShareModel;
import com.solvilin.utils.FileUtils;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.ImageService;
import com.solvilin.utils.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 
 * The class TourShareContent.java's implementation：分享设置界面
 */
public class TourShareContent extends TourBaseActivity implements View.OnClickListener{
	
	/**
	 * Static path of the prepared JPEG, or null when preparation failed; showShare and
	 * onBackPressed both read it.
	 */
	public static String TOUR_IMAGE;
	
	public static String TOUR_IMAGE_URL;

	private Button btn_share;
	private ImageView iv_imageview;
	private TextView tv_content;
	private WebView wb_webview;
	private TourShareModel sharemodel;
	private TitlebarRelativeView titlebar;
	/**
	 * Separate file names keep the logo copy and the downloaded image apart; each file is written
	 * only when it does not already exist.
	 */
	private static final String FILE_NAME = "pic_tour.jpg";
	private static final String FILE_IMA = "image_tour.jpg";
	private Bitmap pic;
	
	/**
	 * Volatile because the type 0 thread writes it while onClick reads it on the main thread.
	 */
	private volatile boolean isshare = false;
	
	public DisplayImageOptions optionsheader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// The welcome header image stands in while loading, for an empty Uri and on failure;
		// corners are rounded with radius 2.
		optionsheader = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tourwelcomeheader)
				.showImageForEmptyUri(R.drawable.tourwelcomeheader)
				.showImageOnFail(R.drawable.tourwelcomeheader)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(2))
				.build();
		InitViews();
		InitListener();
	}
	
	/* (non-Javadoc)
	 * @see com.solvilin.ui.TourBaseActivity#InitViews()
	 */
	@Override
	public void InitViews() {
		titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar);
		titlebar.setTitleName("分享界面");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		btn_share = (Button)findViewById(R.id.btn_share);
		tv_content = (TextView)findViewById(R.id.tv_content);
		iv_imageview = (ImageView)findViewById(R.id.iv_imageview);
		wb_webview = (WebView) findViewById(R.id.wb_webview);
		Intent intentdatavalue = getIntent();
		if (intentdatavalue != null) {
			sharemodel = (TourShareModel)intentdatavalue
					.getSerializableExtra("share");
		}
		WebSettings wSet = wb_webview.getSettings();
		wSet.setJavaScriptEnabled(true);
		if (!TextUtils.isNull(String.valueOf(sharemodel.getType()))) {
			tv_content.setText(sharemodel.getTextcontent());
			// The type picks the preview: 0 shows a web page and 1 a downloaded image. Any other
			// type leaves both views as the layout has them, and isshare stays false, so tapping
			// only shows the wait message.
			switch (sharemodel.getType()) {
			case 0:
				wb_webview.setVisibility(View.VISIBLE);
				iv_imageview.setVisibility(View.GONE);
				// For type 0 the model's image URL is loaded as a page, while the share image is
				// the bundled logo.
				wb_webview.loadUrl(sharemodel.getImageurl());
				// Sharing is allowed once the background thread has written the logo file.
				new Thread(){
					public void run() {
						initImagePath();
						// isshare is set whether or not the file was written; if writing failed,
						// TOUR_IMAGE is null and the sheet gets no local image path.
						isshare  = true;
					};
				}.start();
				break;
			case 1:
				wb_webview.setVisibility(View.GONE);
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						initImageNetUrlPath(sharemodel.getImageurl());
						// The message moves the view update onto the main thread; it is sent
						// whether or not the download succeeded.
						Imagehander.sendEmptyMessage(0);
					}
				});
				thread.start();
				break;
			default:
				break;
			}
		} else {
			// This branch runs on the main thread and leaves isshare false.
			initImagePath();
		}
	}
	
	/**
	 * 网络图片下载完成后显示图片并允许分享
	 */
	private Handler Imagehander = new Handler() {
		public void handleMessage(Message msg) {
			iv_imageview.setVisibility(View.VISIBLE);
			isshare = true;
			ImageLoadUtil.LocalLoad(TOUR_IMAGE, iv_imageview, optionsheader);
		}
	};
	
	/* (non-Javadoc)
	 * @see com.solvilin.ui.TourBaseActivity#InitListener()
	 */
	@Override
	public void InitListener() {
		btn_share.setOnClickListener(this);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share:
			// Until a preparation step sets isshare, a tap only shows a wait message.
			if (isshare) {
				showShare(false, null, false);
			}else{
				ToastDialog("请稍后,正在加载数据.....");
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 获取本地图片 path
	 */
	private void initImagePath() {
			// The file is written only if it is missing, so an existing pic_tour.jpg is reused as
			// is. Any failure removes the file and leaves TOUR_IMAGE null.
			try {
				String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
				TOUR_IMAGE = cachePath + FILE_NAME;
				File file = new File(TOUR_IMAGE);
				if (!file.exists()) {
					file.createNewFile();
					Bitmap pic = BitmapFactory.decodeResource(getResources(),
							R.drawable.tourlogo);
					try (FileOutputStream fos = new FileOutputStream(file)) {
						// The logo is stored as a JPEG at quality 100.
						pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
				// A file left empty or half written would be reused as it is on the next visit.
				if (TOUR_IMAGE != null) {
					FileUtils.delFile(TOUR_IMAGE);
				}
				TOUR_IMAGE = null;
			}
		Log.i("TEST_IMAGE path ==>>>", String.valueOf(TOUR_IMAGE));
	}
	
	/**
	 * 获取网络图片路径   and bitmap
	 */
	public void initImageNetUrlPath(String imageurl) {
			try {
				String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
				TOUR_IMAGE = cachePath + FILE_IMA;
				File file = new File(TOUR_IMAGE);
				// The file name is fixed, so a file still present from an earlier visit is shown
				// instead of a new download; onBackPressed deletes it to avoid that.
				if (!file.exists()) {
					file.createNewFile();
					byte[] data = ImageService.getImage(imageurl);
					// If the download gives no bytes, or bytes that do not decode, this line or
					// the compress below throws, and the catch removes the file.
					pic = BitmapFactory.decodeByteArray(data, 0, data.length);
					
					try (FileOutputStream fos = new FileOutputStream(file)) {
						pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					}
					
				}
			} catch (Throwable t) {
				t.printStackTrace();
				// A file left empty or half written would be reused as it is on the next visit.
				if (TOUR_IMAGE != null) {
					FileUtils.delFile(TOUR_IMAGE);
				}
				TOUR_IMAGE = null;
			}
		Log.i("TEST_IMAGE path ==>>>", String.valueOf(TOUR_IMAGE));
	}
	
	private boolean shareFromQQLogin = false;

	private void showShare(boolean silent, String platform, boolean captureView) {
		OnekeyShare oks = new OnekeyShare();
		// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
		oks.setTitle(CustomShareFieldsPage.getString("title", instance.getString(R.string.evenote_title)));
		// titleUrl是标题的网络链接，仅在人人网，QQ空间和微信使用
		oks.setTitleUrl(CustomShareFieldsPage.getString("titleUrl", "http://travelsite.example"));
		// text是分享文本，所有平台都需要这个字段
		String customText = CustomShareFieldsPage.getString("text", null);
		// Text priority: a custom "text" field first, then entry 0 of MainActivity.TEST_TEXT, then
		// the model's own text.
		if (customText != null) {
			oks.setText(customText);
		}else if (MainActivity.TEST_TEXT != null && MainActivity.TEST_TEXT.containsKey(0)) {
			oks.setText(MainActivity.TEST_TEXT.get(0));
		}else{
			oks.setText(sharemodel.getTextcontent());
		}
		// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
		if (captureView) {
			oks.setViewToShare(null);
		} else {
			oks.setImagePath(CustomShareFieldsPage.getString("imagePath", TOUR_IMAGE));
			oks.setImageUrl(CustomShareFieldsPage.getString("imageUrl", TOUR_IMAGE_URL));
		}
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(CustomShareFieldsPage.getString("url", "http://www.travelsite.example"));
		// filePath是待分享应用程序的本地路劲，仅在微信（易信）好友和Dropbox中使用
		oks.setFilePath(CustomShareFieldsPage.getString("filePath", MainActivity.TEST_IMAGE));
		// comment是我对这条分享的评论，仅在人人网、QQ空间和印象笔记中使用
		oks.setComment(CustomShareFieldsPage.getString("comment", instance.getString(R.string.share)));
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(CustomShareFieldsPage.getString("site", instance.getString(R.string.app_name)));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(CustomShareFieldsPage.getString("siteUrl", "http://travelsite.example"));
		// venueName是分享社区名称，仅在Foursquare使用
		oks.setVenueName(CustomShareFieldsPage.getString("venueName", instance.getString(R.string.app_name)));
		// venueDescription是分享社区描述，仅在Foursquare使用
		oks.setVenueDescription(CustomShareFieldsPage.getString("venueDescription", "This is a beautiful place!"));
		// latitude是纬度数据，仅在新浪微博、腾讯微博和Foursquare使用
		oks.setLatitude(23.056082f);
		// longitude是经度数据，仅在新浪微博、腾讯微博和Foursquare使用
		oks.setLongitude(113.38571f);
		// 是否直接分享
		oks.setSilent(silent);
		// 是否使用QQ登陆
		oks.setShareFromQQAuthSupport(shareFromQQLogin);
		
		String theme = CustomShareFieldsPage.getString("theme", "classic");
		// SKYBLUE is used only when the theme string equals its lowercase name; anything else,
		// including the default "classic", gives CLASSIC.
		if (OnekeyShareTheme.SKYBLUE.toString().toLowerCase().equals(theme)) {
			oks.setTheme(OnekeyShareTheme.SKYBLUE);
		} else {
			oks.setTheme(OnekeyShareTheme.CLASSIC);
		}

		// 启动编辑界面的平台列表。 以设置对应平台即会启动编辑界面否者直接分享; 如果没有设置或平台错误则以确定框分享 如不使用本方法 则默认无编辑
		if (platform != null) {
			oks.setPlatform(platform);
		}

		// 编辑页面显示为Dialog模式
		oks.setDialogMode();

		// 不使用SSO授权直接网页授权
		oks.disableSSOWhenAuthorize();
		// 隐藏腾讯微博和微信收藏
		oks.addHiddenPlatform(TencentWeibo.NAME);
		oks.addHiddenPlatform(WechatFavorite.NAME);
		// 不为EditPage设置背景
		oks.setEditPageBackground(null);
		oks.show(instance);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// TOUR_IMAGE is static and set by whichever preparation ran last, so this deletes that
		// file and the next visit writes a fresh one.
		if (TOUR_IMAGE != null) {
			FileUtils.delFile(TOUR_IMAGE);
		}
		
	}

}
