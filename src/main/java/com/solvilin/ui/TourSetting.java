/*
 * Settings screen: shows the stored nickname and avatar from TourApplication and sends each row
 * tap to one action, namely change nickname, change password, about, version, log out or pick a
 * new avatar. Changing the avatar takes three steps: setImage opens a content picker,
 * onActivityResult turns the picked image into a file path, shows it and starts
 * TourChangeHeaderTask, and the task's reply comes back to onBackMessage, which stores the new
 * avatar URL. Logging out clears the stored credentials, stops push delivery and closes the
 * screen.
 */
package com.solvilin.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.network.TourChangeHeaderTask;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * The class TourSetting.java's implementation：设置界面
 */
public class TourSetting extends TourBaseActivity implements View.OnClickListener {

	
	private RelativeLayout rl_mima, rl_nicheng, rl_touxiang,rl_version;
	private RelativeLayout rl_tuichu,rl_guanyu;
	private TitlebarRelativeView titlebar;
	private ImageView user_imageheader;
	private TextView tv_setttingnick;
	public DisplayImageOptions optionsheader;
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		InitViews();
		InitListener();
	}
	
	
	
	@Override
	public void InitViews() {
		super.InitViews();
		// Avatar options: cached in memory and on disk, oriented by EXIF data, and drawn with
		// rounded corners of radius 100; both the remote load here and the local preview after
		// picking use them.
		optionsheader = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(100))
				.build();
		rl_guanyu =(RelativeLayout) findViewById(R.id.rl_guanyu);
		rl_mima = (RelativeLayout) findViewById(R.id.rl_mima);
		rl_nicheng = (RelativeLayout) findViewById(R.id.rl_nicheng);
		rl_touxiang = (RelativeLayout) findViewById(R.id.rl_touxiang);
		rl_tuichu = (RelativeLayout) findViewById(R.id.rl_tuichu);
		rl_version = (RelativeLayout) findViewById(R.id.rl_verion);
		tv_setttingnick = (TextView) findViewById(R.id.tv_setttingnick);
		user_imageheader = (ImageView) findViewById(R.id.user_imageheader);
		titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar_setting);
		titlebar.setTitleName("设置界面");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		// Appending "" means a null nickname is shown as the text "null" rather than passed as
		// null.
		tv_setttingnick.setText(TourApplication.getInstance().getUserNick()+"");
		try {
			// A FileNotFoundException from the avatar load is only printed, and the screen still
			// opens.
			ImageLoadUtil.Load(TourApplication.getInstance().getUserImg(),user_imageheader,optionsheader);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void InitListener() {
		super.InitListener();
		rl_guanyu.setOnClickListener(this);
		rl_mima.setOnClickListener(this);
		rl_nicheng.setOnClickListener(this);
		rl_touxiang.setOnClickListener(this);
		rl_tuichu.setOnClickListener(this);
		rl_version.setOnClickListener(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The nickname is read again on each resume, so a change made in TourChangeNick shows on
		// return; the avatar is not reloaded here.
		tv_setttingnick.setText(TourApplication.getInstance().getUserNick()+"");
	}
	
	/**
	 * 关于
	 */
	public void ActionIntentIntroducation() {
		startActivity(new Intent(instance, TourIntroducation.class));
	}
	/**
	 * 退出登录
	 */
	public void ActionIntentLogin() {
		// Clears the stored name, nickname and password and sets the two flags as shown. Push
		// delivery is stopped only if it is still running, and then the screen closes.
		TourApplication.getInstance().setUserName("");
		TourApplication.getInstance().setTag(false);
		TourApplication.getInstance().setUserNick("");
		TourApplication.getInstance().setUserPwd("");
		TourApplication.getInstance().setUserRegisterID(true);
		if (!JPushInterface.isPushStopped(instance)) {
			JPushInterface.stopPush(instance);
		}
		onBackPressed();
	}
	/**
	 * 进入更改昵称页面
	 */
	public void ActionIntentNick() {
		startActivity(new Intent(instance, TourChangeNick.class));
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to one action; the version row is bound and matched by the id
		// R.id.rl_verion.
		switch (v.getId()) {
		case R.id.rl_touxiang:
			setImage();
			break;
		case R.id.rl_nicheng:
			ActionIntentNick();
			break;
		case R.id.rl_mima:
			AcationIntentChangePassword();
			break;
		case R.id.rl_guanyu:
			ActionIntentIntroducation();
			break;
		case R.id.rl_verion:
			Version();
			break;
		case R.id.rl_tuichu:
			ActionIntentLogin();
			break;
		default:
			break;
		}

	}
	/**
	 * 更改密码
	 */
	public void AcationIntentChangePassword() {
		startActivity(new Intent(instance, TourSMS.class));
	}

	
	/* 返回数据 picture change
	 * @see com.solvilin.ui.TourBaseActivity#onBackMessage(java.lang.String)
	 */
	@Override
	public void onBackMessage(String result) {
		// Handles the reply from TourChangeHeaderTask. value is a path appended to the site host
		// to form the stored avatar URL. Other statuses, and a failed request (null), change nothing
		// and show no message.
		super.onBackMessage(result);
		if (result == null) {
			return;
		}
		JSONObject json;
		try {
			json = new JSONObject(result);
			String status = json.getString("status");
			String value = json.getString("value");
			if (status.equals("1")) {
				ToastDialog("修改图片成功！");
				// value is appended to the host with no separator, so a value such as "/img/a.jpg"
				// must carry its own leading slash.
				TourApplication.getInstance().setUserImg("http://www.travelsite.example"+value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Unlike the one-argument reply, status "1" here runs the same logout as the logout row; any
	 * other status, or a JSONException, leaves everything as it was.
	 */
	public void onBackMessage(String result, int registr) {
		JSONObject json;
		try {
			json = new JSONObject(result);
			String status = json.getString("status");
			if (status.equals("1")) {
				ActionIntentLogin();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
		
		
	
	/**
	 * Description:获取图片
	 */
	private void setImage() {
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType(IMAGE_TYPE);
		startActivityForResult(getAlbum, IMAGE_CODE);
	}

	
	private final String IMAGE_TYPE = "image/*";
	
	/**
	 * Request code 0; onActivityResult handles only this code and ignores any other.
	 */
	private final int IMAGE_CODE = 0;

	/**
	 * File path of the last picked image, which is sent to the upload task.
	 */
	private String path;
	/**
	 * 重写activityforresult 获取图片bitmap
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns here before data is touched, since data may then be null.
		if (resultCode != RESULT_OK) {

			Log.e("TAG->onresult", "ActivityResult resultCode error");
			return;

		}
		ContentResolver resolver = getContentResolver();
		if (requestCode == IMAGE_CODE) {
			try {

				Uri originalUri = data.getData(); // 获得图片的uri

				MediaStore.Images.Media.getBitmap(resolver, originalUri); // 显得到bitmap图片
				String[] proj = { MediaStore.Images.Media.DATA };
				// managedQuery ties the cursor to this activity's lifecycle; the DATA column holds
				// the image's file path.
				@SuppressWarnings("deprecation")
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				// A provider that gives no cursor, or no file path, leaves the avatar as it was.
				if (cursor == null) {
					return;
				}
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				path = cursor.getString(column_index);
				if (path == null) {
					return;
				}
				// The preview is shown from the local file at once, but the stored avatar URL
				// changes only when the server replies with status 1.
				ImageLoadUtil.LocalLoad(path, user_imageheader, optionsheader);
				TourChangeHeaderTask changeheadertask = new TourChangeHeaderTask(
						TourSetting.this);
				// The task gets the user name first and then the file path.
				changeheadertask.execute(
						TourApplication.getInstance().getUserName(), path);

			} catch (IOException | IllegalArgumentException e) {
				// Read failures and a missing path column end the flow with only a log entry; the
				// avatar stays as it was.
				Log.e("TAG-->Error", e.toString());
			}
		}
	}

}
