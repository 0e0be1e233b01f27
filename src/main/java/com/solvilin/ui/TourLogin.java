/*
 * Login screen. The button checks the two trimmed fields and starts TourLoginTask with account and
 * password; the JSON reply is handled in onBackMessage. When the status is "1", the reply's user
 * name, nickname and avatar address, the password typed here and a logged-in flag go into the
 * application object, the main screen opens and the exit helper runs. The other two images open
 * the SMS and registration screens.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvilin.data.ImportData;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourLoginModel;
import com.solvilin.network.TourLoginTask;
import com.solvilin.utils.ExitAppUtils;
import com.solvilin.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class TourLogin extends TourBaseActivity implements View.OnClickListener {

	private Button btn_login;

	private ImageView mimageview;

	private ImageView iv_forgetpassword;
	
	private EditText login_account;
	
	private EditText login_password;
	
	/**
	 * Kept from the button click until the reply arrives, because onBackMessage stores this typed
	 * value as the user password.
	 */
	private String password;
	
	public static final String TAG = "Sql";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		InitViews();
		InitListener();
	}

	@Override
	public void InitViews() {
		btn_login = (Button) findViewById(R.id.btn_login);
		mimageview = (ImageView) findViewById(R.id.iv_register);
		iv_forgetpassword=(ImageView)findViewById(R.id.iv_forgetpassword);
		login_account=(EditText)findViewById(R.id.login_account);
		login_password=(EditText)findViewById(R.id.login_password);
	}

	@Override
	public void InitListener() {
		btn_login.setOnClickListener(this);
		mimageview.setOnClickListener(this);
		iv_forgetpassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			String account = login_account.getText().toString().trim();
			password = login_password.getText().toString().trim();
			// Both fields are trimmed first; the task starts only when TextUtils.isNull rejects
			// neither, and the account is checked before the password.
			if(TextUtils.isNull(account)){
				ToastDialog("账号不能为空！");
			}else if(TextUtils.isNull(password)){
				ToastDialog("密码不能为空！");
			}else{
				new TourLoginTask(this).execute(account, password);
			}
			break;
		case R.id.iv_forgetpassword:
			AcationIntentSms();
			break;
		case R.id.iv_register:// 注册界面
			ActionRegister();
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
				// Any status other than "1" is reported as wrong credentials. A reply that
				// TextUtils.isNull rejects counts as a connection failure, and malformed JSON as a
				// parse error.
				if(jsondata.getString("status").equals("1")){
					String value=jsondata.getString("value");
					TourLoginModel loginmodel=ImportData.setTourLoginContent(value);
					TourApplication.getInstance().setUserName(loginmodel.getUser_name());
					TourApplication.getInstance().setUserPwd(password);
					TourApplication.getInstance().setUserNick(loginmodel.getName());
					// The avatar path from the server is appended to a fixed host prefix before it
					// is stored.
					TourApplication.getInstance().setUserImg("http://www.travel-host.example"+
					loginmodel.getUser_img());
					TourApplication.getInstance().setTag(true);
					ActionLogin();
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

	/**
	 * 登陆跳转首页
	 */
	private void ActionLogin() {
		startActivity(new Intent(instance, 
				MainActivity.class));
		ExitAppUtils.getInstance().exit();
	}

	/**
	 * 注册
	 */
	private void ActionRegister() {
		startActivity(new Intent(instance, TourResgister.class));
	}

	public void AcationIntentSms() {
		startActivity(new Intent(instance, TourSMS.class));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls the exit helper and then still passes the key on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitAppUtils.getInstance().exit();
		}
		return super.onKeyDown(keyCode, event);
	}

}
