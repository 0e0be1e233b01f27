/*
 * Lets a logged-in user set a new password. The account comes from the "user_name" intent extra.
 * onClick checks the account and both password fields in turn, and only when all pass does it hand
 * the account and confirmed password to TourChangePasswordTask. When the JSON reply carries status
 * "1", a toast is shown, the stored user name is cleared, MainActivity is started and
 * ExitAppUtils.exit() is called.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.fragment.MainActivity;
import com.solvilin.network.TourChangePasswordTask;
import com.solvilin.utils.ExitAppUtils;
import com.solvilin.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*登陆成功后更改用户密码*/
public class TourChangePassword extends TourBaseActivity implements View.OnClickListener{
	
	private TitlebarRelativeView titlebar;
	private EditText et_password;
	private EditText et_confirmpassword;
	/**
	 * Stays null when the activity is started without the "user_name" extra, and the submit check
	 * then reports an empty account.
	 */
	private String account;
	private Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);
		InitViews();
		InitListener();
	}

	@Override
	public void InitViews() {
		super.InitViews();
		Intent intentdatavalue=getIntent();
		if(intentdatavalue!=null){
			account=intentdatavalue.getStringExtra("user_name");
		}
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
		titlebar.setTitleName("密码修改");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		
		et_password=(EditText)findViewById(R.id.et_password);
		et_confirmpassword=(EditText)findViewById(R.id.et_confirmpassword);
		
		submit=(Button)findViewById(R.id.submit);
	}

	@Override
	public void InitListener() {
		super.InitListener();
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			String password=et_password.getText().toString().trim();
			String confirmpassword=et_confirmpassword.getText().toString().trim();
			// The checks run in a fixed order, so only the first problem is shown. A mismatch also
			// clears both fields so the user must retype them.
			if(TextUtils.isNull(account)){
				ToastDialog("账号不能为空！");
			}else if(TextUtils.isNull(password)){
				ToastDialog("密码不能为空！");
			}else if(TextUtils.isNull(confirmpassword)){
				ToastDialog("确认密码不能为空！");
			}else if(!password.equals(confirmpassword)){
				ToastDialog("两次密码输入不正确！");
				et_password.setText("");
				et_confirmpassword.setText("");
			}else{
				TourChangePasswordTask changepasswordtask=new TourChangePasswordTask(this);
				// At this point confirmpassword equals password, so sending either gives the same
				// request.
				changepasswordtask.execute(account,confirmpassword);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		try {
			JSONObject jsonobject=new JSONObject(result);
			String status=jsonobject.getString("status");
			if(status.equals("1")){
				ToastDialog("修改密码成功！");
				// The user name is cleared inside ActionIntentLogin before MainActivity is
				// started, so it is already empty when that screen opens.
				ActionIntentLogin();
				ExitAppUtils.getInstance().exit();
			}
		} catch (JSONException e) {
			// A malformed reply or a missing "status" key lands here and is only printed; the user
			// stays on this screen.
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the stored user name, then starts MainActivity using the inherited instance
	 * reference as the Intent context.
	 */
	public void ActionIntentLogin(){
		TourApplication.getInstance().setUserName("");
		startActivity(new Intent(instance, MainActivity.class));
		
	}
}
