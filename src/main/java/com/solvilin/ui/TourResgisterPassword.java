/*
 * Finishes registration by setting the nickname, password and optional avatar for the phone number
 * passed in as "user_name". Tapping the avatar opens a content picker; the chosen image's file
 * path is stored as the image view's tag and shown rounded. The register button validates the
 * fields and sends them, with the JPush registration ID, to TourRegisterPasswordTask. A successful
 * reply saves the login details on TourApplication and opens MainActivity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.data.ImportData;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourLoginModel;
import com.solvilin.network.TourRegisterPasswordTask;
import com.solvilin.utils.ExitAppUtils;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TextUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名注册
 */
public class TourResgisterPassword extends TourBaseActivity implements
		View.OnClickListener {
	private EditText register_confirm,register_password,register_nick;
	private Button btn_register;
	private String account,password;
	private ImageView user_imageheader;
	private final String IMAGE_TYPE = "image/*";
	/**
	 * Request code that onActivityResult checks to recognise the picker's result.
	 */
	private final int IMAGE_CODE = 0;
	public DisplayImageOptions optionsheader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_password);
		InitViews();
		InitListener();
	}

	@Override
	public void InitViews() {
		super.InitViews();
		Intent intentdatavalue = getIntent();
		if (intentdatavalue != null) {
			account = intentdatavalue.getStringExtra("user_name");
		}
		// Loading, empty and failed loads all show the default header drawable;
		// RoundedBitmapDisplayer(100) rounds the corners with a radius of 100 pixels.
		optionsheader = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.tourwelcomeheader)
		.showImageForEmptyUri(R.drawable.tourwelcomeheader)
		.showImageOnFail(R.drawable.tourwelcomeheader).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(100)).build();
		btn_register = (Button) findViewById(R.id.btn_register);
		title_back = (TitlebarRelativeView) findViewById(R.id.titlebar_register);
		title_back.setBackOnclikListener();
		title_back.setTitleName("设置密码");
		title_back.setPhoneShow();
		register_password=(EditText) findViewById(R.id.register_password);
		register_confirm=(EditText) findViewById(R.id.register_confirm);
		user_imageheader=(ImageView) findViewById(R.id.user_imageheader);
		register_nick=(EditText) findViewById(R.id.register_nick);
	}

	@Override
	public void InitListener() {
		super.InitListener();
		btn_register.setOnClickListener(this);
		user_imageheader.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_imageheader:
			setImage();

			break;
		case R.id.btn_register:
	        String nick=register_nick.getText().toString().trim();
			password=register_password.getText().toString().trim();
			String confirm=register_confirm.getText().toString().trim();
			// Checks run in order and stop at the first failure, each with its own toast: account,
			// nickname, password, confirmation, then the two passwords must match, and a mismatch
			// clears both fields.
			if(TextUtils.isNull(account)){
				ToastDialog("账号不能为空！");
				return;
			}
			if(TextUtils.isNull(nick)){
				ToastDialog("昵称不能为空！");
				return;
			}			
			if(TextUtils.isNull(password)){
				ToastDialog("密码不能为空！");
				return;
			}
			if(TextUtils.isNull(confirm)){
				ToastDialog("确认密码不能为空！");
				return;
			}		
			if(!password.equals(confirm)){
				ToastDialog("两次密码输入不匹配！");
				register_password.setText("");
				register_confirm.setText("");
				register_password.setFocusable(true);
				return;
			}
			System.out.println("====JPushInterface====>"+JPushInterface.getRegistrationID(instance));
			TourRegisterPasswordTask registertask=new TourRegisterPasswordTask(TourResgisterPassword.this);
			// Arguments go in this order: account, password, nickname, avatar path, registration
			// ID. With no image picked the tag is null, and the concatenation sends the string
			// "null".
			registertask.execute(account,password,nick,user_imageheader.getTag()+"",JPushInterface.getRegistrationID(instance));
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		try {
			if(!TextUtils.isNull(result)){
				JSONObject jsondata=new JSONObject(result);
				// On status "1" the "value" object is parsed into a TourLoginModel, which supplies
				// the user name, nickname and relative image path; the password saved is the one
				// typed here.
				if(jsondata.getString("status").equals("1")){
					String value = jsondata.getString("value");
					TourLoginModel loginmodel=ImportData.setTourLoginContent(value);
					TourApplication.getInstance().setUserName(loginmodel.getUser_name());
					TourApplication.getInstance().setUserPwd(password);
					TourApplication.getInstance().setUserNick(loginmodel.getName());
					// The stored image address is a fixed host prefix followed by the relative
					// user_img path from the reply.
					TourApplication.getInstance().setUserImg("http://www.travel.example"+loginmodel.getUser_img());
					ActionLogin();
					ExitAppUtils.getInstance().exit();
				}else{
					ToastDialog("账号或密码错误！登陆失败");
				}
			}else{
				ToastDialog("服务端连接失败！登陆失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("数据解析错误！登陆失败");
		}
	}
	private void ActionLogin(){
		startActivity(new Intent(instance, MainActivity.class));
		ExitAppUtils.getInstance().exit();
	}
	private void setImage() {
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType(IMAGE_TYPE);
		startActivityForResult(getAlbum, IMAGE_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick returns here, leaving the earlier tag and picture unchanged.
		if (resultCode != RESULT_OK) {
			Log.e("TAG->onresult", "ActivityResult resultCode error");
			return;
		}
		ContentResolver resolver = getContentResolver();
		if (requestCode == IMAGE_CODE) {
			try {
				Uri originalUri = data.getData();
				// Decoding here makes an unreadable image fail with IOException before the path
				// lookup.
				MediaStore.Images.Media.getBitmap(resolver, originalUri);
				// 获取图片的路径
				String[] proj = { MediaStore.Images.Media.DATA };
				// Looks up the file path in the DATA column for the returned URI; a provider
				// without that column makes getColumnIndexOrThrow throw IllegalArgumentException,
				// which the catch below logs.
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				// A provider that gives no cursor leaves the earlier tag and picture as they were.
				if (cursor == null) {
					return;
				}
				// 获得图片路径所在列的索引
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// 将光标移至开头
				cursor.moveToFirst();
				// 最后根据索引值获取图片路径
				String path = cursor.getString(column_index);
				// The tag carries the path to the register click, which sends it as the avatar
				// argument.
				user_imageheader.setTag(path);
				ImageLoadUtil.LocalLoad(path, user_imageheader,optionsheader);
				
			} catch (IOException | IllegalArgumentException e) {
				Log.e("TAG-->Error", e.toString());
			}
		}
	}
}
