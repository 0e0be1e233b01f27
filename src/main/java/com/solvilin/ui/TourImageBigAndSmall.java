/*
 * Opens one picture for pinch and drag zooming. InitViews reads the resource from the Intent,
 * shows its details text, then downloads and decodes the image on a worker thread. The Handler,
 * created on the UI thread, takes the result back there: it sets the bitmap on the ImageControl,
 * and init() sizes it to the screen. The activity's own touch events are passed to the same
 * control by gesture type.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilin.customview.ImageControl;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.JxResources;
import com.solvilin.utils.ImageService;

/**
 * 图片缩放的方式查看图片
 */
public class TourImageBigAndSmall extends TourBaseActivity {
	private TextView tv_gridtitlecontent;// 标题内容
	private ImageControl imgControl;
	private TitlebarRelativeView titlebar;
	private JxResources imageurl;

	/**
	 * Set by the download thread before it sends the message that the Handler reacts to; it stays
	 * null if the download or decode fails.
	 */
	private Bitmap mBitmap;

	/**
	 * Built on the main thread, so handleMessage runs there. Success and failure both send message
	 * 0, so the view update and init() run in either case.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			imgControl.setImageBitmap(mBitmap);
			init();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_big_imageview);
		InitViews();
	}

	@Override
	public void InitViews() {
		tv_gridtitlecontent = (TextView) findViewById(R.id.tv_gridtitlecontent);
		imgControl = (ImageControl) findViewById(R.id.common_imageview_imageControl1);
		titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar);
		titlebar.setTitleName("图片缩放");
		titlebar.setPhoneShow();
		titlebar.setBackOnclikListener();
		Intent intentdatavalue = getIntent();
		if (intentdatavalue != null) {
			imageurl = (JxResources) intentdatavalue.getSerializableExtra("user_img");
			tv_gridtitlecontent.setText(imageurl.getResources_details());
			// The download and decode run off the UI thread, because network calls on the main
			// thread throw on newer Android. On a failure init() finds no bitmap and says so.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						// The resource's server path is appended to a fixed host prefix.
						// decodeByteArray returns null for bytes that are not a decodable image.
						byte[] data = ImageService.getImage("http://www.travel-host.example"
								+ imageurl.getResources_address());
						mBitmap = BitmapFactory.decodeByteArray(data, 0,
								data.length);
						handler.sendEmptyMessage(0);
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(0);
					}
				}
			});
			thread.start();
		}
	}

	/**
	 * 初始化的时候显示图片
	 */
	private void init() {
		Bitmap bmp;
		// Uses a copy of the view's drawing cache when there is one; otherwise it takes the bitmap
		// from the drawable the handler has just set.
		if (imgControl.getDrawingCache() != null) {
			bmp = Bitmap.createBitmap(imgControl.getDrawingCache());
		} else
			bmp = ((BitmapDrawable) imgControl.getDrawable()).getBitmap();
		// 获取状态栏高度
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame gives the status bar height, which is taken off the display
		// height so the image fits the area below the bar. For example, a 1920 px display with a
		// 72 px bar gives screenH 1848.
		int statusBarHeight = frame.top;

		// 获取屏幕的宽和高
		int screenW = getWindowManager().getDefaultDisplay().getWidth();
		int screenH = getWindowManager().getDefaultDisplay().getHeight()
				- statusBarHeight;

		if (bmp != null) {
			imgControl.imageInit(bmp, screenW, screenH, statusBarHeight,
					new ImageControl.ICustomMethod() {
						public void customMethod(Boolean currentStatus) {
							if (currentStatus) {
							} else {
							}
						}
					});
		} else
			Toast.makeText(TourImageBigAndSmall.this, "图片加载失败，请稍候再试！",
					Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer-index bits, so a second finger's ACTION_POINTER_DOWN matches
		// its case whichever pointer it is. Actions with no case here, such as ACTION_POINTER_UP,
		// are not forwarded.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: // 主点按下
			imgControl.mouseDown(event);
			break;
		case MotionEvent.ACTION_UP: // 主点释放
			imgControl.mouseUp();
			break;
		case MotionEvent.ACTION_POINTER_DOWN: // 副点按下
			imgControl.mousePointDown(event);
			break;
		case MotionEvent.ACTION_MOVE: // 移动
			imgControl.mouseMove(event);
			break;
		}
		return super.onTouchEvent(event);
	}
}
