/*
 * Account tab that shows either a login form or the signed-in user's nickname and avatar, and
 * opens TourSetting, TourBanding, TourMybooks and TourMessage. onActivityCreated looks up the
 * views, wires the listeners, registers with EventBus and sends a broadcast, and onResume runs the
 * update check and refreshes the login state. A login click starts TourLoginTask with this
 * fragment. onBackMessage parses a login reply, stores the user in TourApplication and switches
 * the layout through isLogin. isLogin also resumes JPush and, when the stored flag asks for it,
 * uploads the push registration ID.
 */
package com.solvilin.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.data.ImportData;
import com.solvilin.eventbus.EventBus;
import com.solvilin.model.RecentChat;
import com.solvilin.model.TourLoginModel;
import com.solvilin.network.TourLoginTask;
import com.solvilin.network.TourRegisterIDLoginTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourBanding;
import com.solvilin.ui.TourMessage;
import com.solvilin.ui.TourMybooks;
import com.solvilin.ui.TourResgister;
import com.solvilin.ui.TourSMS;
import com.solvilin.ui.TourSetting;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TextUtils;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAccount extends BaseFragment implements View.OnClickListener ,View.OnLongClickListener{

	private RelativeLayout rl_settting,rl_account,rl_message,rl_books;
	private Button btn_login;
	private TextView iv_register;
	private EditText login_account,login_password;
	private ImageView iv_forgetpassword;
	private ImageView iv_headerimage;
	private TextView tv_nickname;
	private LinearLayout ll_loginview,ll_loginmessage;
	/**
	 * Kept from the login click so onBackMessage can store it once the server accepts the account,
	 * because the input fields are cleared before the task runs.
	 */
	private String password;
	/**
	 * Action used both to send and to filter the broadcast in this class.
	 */
	public static final String ACTION_NAME = "cn.solvilin.login.action";
	EventBus eventBus = EventBus.getDefault();
	private ImageView iv_news;
	public DisplayImageOptions options;
	
	private IntentFilter loginfilter;
	private BroadcastReceiver mBroadcastReceiver= new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(ACTION_NAME)){
				Toast.makeText(getActivity(), "处理action名字相对应的广播", 200);
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().getWindow().setFormat(PixelFormat.RGBA_8888);
		// Views must be found before listeners are attached, and both rely on getView, which is
		// available once onCreateView has returned.
		InitViews();
		InitListener();
		// Registration enables onEventMainThread; onDestroy undoes it.
		eventBus.register(this);
		sendBoradcast();
	}
	
	/**
	 * Sends ACTION_NAME with a text extra under the key yaner.
	 */
	public void sendBoradcast(){
		Intent mIntent = new Intent(ACTION_NAME);
		mIntent.putExtra("yaner", "发送广播，相当于在这里传送数据");
		getActivity().sendBroadcast(mIntent);
	}
	
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	public void InitViews() {
		super.InitViews();
		// Rounded avatar display, cached in memory and on disk. It is built before the first
		// ImageLoadUtil.Load below and in isLogin uses it.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(120))
		.build();
		ll_loginview = (LinearLayout)getView().findViewById(R.id.ll_loginview);
		ll_loginmessage = (LinearLayout)getView().findViewById(R.id.ll_loginmessage);
		rl_settting = (RelativeLayout)getView().findViewById(R.id.rl_settting);
		rl_account = (RelativeLayout)getView().findViewById(R.id.rl_account);
		rl_message = (RelativeLayout) getView().findViewById(R.id.rl_message);
		rl_books = (RelativeLayout) getView().findViewById(R.id.rl_books);
		iv_headerimage = (ImageView) getView().findViewById(R.id.iv_headerimage);
		iv_news = (ImageView) getView().findViewById(R.id.iv_news);
		tv_nickname = (TextView) getView().findViewById(R.id.tv_nickname);
		try {
			// A FileNotFoundException while loading the avatar is only logged.
			ImageLoadUtil.Load(TourApplication.getInstance().getUserImg(), iv_headerimage, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		tv_nickname.setText(TourApplication.getInstance().getUserNick());
		btn_login = (Button) getView().findViewById(R.id.btn_login);
		iv_register = (TextView) getView().findViewById(R.id.iv_register);
		iv_forgetpassword = (ImageView) getView().findViewById(R.id.iv_forgetpassword);
		login_account = (EditText) getView().findViewById(R.id.login_account);
		login_password = (EditText) getView().findViewById(R.id.login_password);
		// Chooses the form or the profile from the stored user name, so the views above must
		// already be assigned.
		isLogin(TourApplication.getInstance().getUserName());
	}

	@Override
	public void InitListener() {
		rl_settting.setOnClickListener(this);
		rl_account.setOnClickListener(this);
		rl_message.setOnClickListener(this);
		rl_books.setOnClickListener(this);
		iv_register.setOnClickListener(this);
		iv_forgetpassword.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		// A long press on the settings row toggles push; see onLongClick.
		rl_settting.setOnLongClickListener(this);
	}
	
	/**
	 * Any RecentChat event posted on the bus shows the new-message badge, which stays until the
	 * message row is tapped.
	 */
	public void onEventMainThread(RecentChat recentchat){
		if(iv_news!=null){
			iv_news.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("===onResume===>");
		// Checks for a newer version on every resume; instance was already set in
		// onActivityCreated.
		Version();
		// Refreshes the layout so that a login or logout made on another screen shows on return.
		isLogin(TourApplication.getInstance().getUserName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		System.out.println("===onpause===>");
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}
	
	public void ActionIntentSetting(){
		startActivity(new Intent(getActivity(),TourSetting.class));
	}
	
	public void ActionIntentAccount(){
		startActivity(new Intent(getActivity(),TourBanding.class));
	}
	
	public void ActionIntentMyBooks(){
		startActivity(new Intent(getActivity(),TourMybooks.class));
	}
	
	public void ActionIntentMessage(){
		startActivity(new Intent(getActivity(),TourMessage.class));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_books:
			ActionIntentMyBooks();
			break;
		case R.id.rl_message:
			// Hides the badge before opening the messages.
			iv_news.setVisibility(View.GONE);
			ActionIntentMessage();
			break;
		case R.id.rl_account:
			ActionIntentAccount();
			break;
		case R.id.rl_settting:
			ActionIntentSetting();
			break;
		case R.id.btn_login:
			String account = login_account.getText().toString().trim();
			password = login_password.getText().toString().trim();
			// Account is checked before password, and each failure returns after one toast without
			// starting a login.
			if(TextUtils.isNull(account)){
				ToastDialog("账号不能为空！");
				return;
			}else if(TextUtils.isNull(password)){
				ToastDialog("密码不能为空！");
				return;
			}else{
				// The fields are cleared at once; the password is still kept in the password field
				// for onBackMessage.
				login_account.setText("");
				login_password.setText("");
				System.out.println("====JPushInterface====>"+JPushInterface.getRegistrationID(instance));
				TourLoginTask tourlogin = new TourLoginTask(FragmentAccount.this);
				tourlogin.execute(account,password);
			}
			break;
		case R.id.iv_forgetpassword:
			AcationIntentSms();
			break;
		case R.id.iv_register:
			ActionRegister();
			break;
		default:
			break;
		}
	}
	private void ActionRegister() {
		startActivity(new Intent(instance,TourResgister.class));
	}

	public void AcationIntentSms(){
		startActivity(new Intent(instance,TourSMS.class));
	}
	
	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		JSONObject jsondata;
		try {
			// An empty result is reported as a failed connection, a status other than "1" as wrong
			// credentials, and a parse error with the exception text.
			if(!TextUtils.isNull(result)){
				jsondata = new JSONObject(result);
				if(jsondata.getString("status").equals("1")){
					String value = jsondata.getString("value");
					TourLoginModel loginmodel = ImportData.setTourLoginContent(value);
					TourApplication.getInstance().setUserName(loginmodel.getUser_name());
					TourApplication.getInstance().setUserPwd(password);
					TourApplication.getInstance().setUserNick(loginmodel.getName());
					// The returned image path is relative, so the site root is prefixed before it
					// is stored.
					TourApplication.getInstance().setUserImg("http://www.travelsite.example"+loginmodel.getUser_img());
					TourApplication.getInstance().setTag(true);
					// Switches to the profile view and may upload the push registration ID.
					isLogin(loginmodel.getUser_name());
				}else{
					ToastDialog("账号或密码错误！登陆失败");
				}
			}else{
				ToastDialog("服务端连接失败！登陆失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("数据解析错误！登陆失败\n解析错误:"+e);
		}
	}
	
	/**
	 * An empty user name shows the login form. Otherwise it shows the profile with the stored
	 * nickname and avatar and resumes JPush if it is stopped. When getUserRegisterID is true, it
	 * also sends the user name, password and JPush registration ID through
	 * TourRegisterIDLoginTask.
	 */
	public void isLogin(String username) {
		if(TextUtils.isNull(username)){
			ll_loginview.setVisibility(View.VISIBLE);
			ll_loginmessage.setVisibility(View.GONE);
		}else{
			ll_loginview.setVisibility(View.GONE);
			ll_loginmessage.setVisibility(View.VISIBLE);
			tv_nickname.setText(TourApplication.getInstance().getUserNick());
			try {
				ImageLoadUtil.Load(TourApplication.getInstance().getUserImg(), iv_headerimage, options);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (JPushInterface.isPushStopped(instance)) {
				System.out.println("推送重新打开");
			   JPushInterface.resumePush(instance);
			}else{
				System.out.println("推送已经打开");
			}
			if(TourApplication.getInstance().getUserRegisterID()){
				registeridtask = new TourRegisterIDLoginTask(new TourRegisterIDLoginTask.ReturnMessageStatus() {
					@Override
					public void Status(int status) {
						System.out.println("===Registtation："+"====>"+status);
						// Status 0 keeps the flag true, so the ID is sent again on the next
						// isLogin. Status 1 clears it, so later calls skip the upload. Any other
						// code leaves it unchanged.
						switch (status) {
						case 0:
							TourApplication.getInstance().setUserRegisterID(true);
							break;
						case 1:
							TourApplication.getInstance().setUserRegisterID(false);
							break;
						default:
							break;
						}
					}
				});
				registeridtask.execute(TourApplication.getInstance().getUserName(),
						TourApplication.getInstance().getUserPwd(),
						JPushInterface.getRegistrationID(instance));
			}
		}
	}
	@Override
	public boolean onLongClick(View v) {
		// Each long press flips JPush between stopped and running and shows the matching string
		// resource. Returning true consumes the press, so no click follows.
		if (!JPushInterface.isPushStopped(instance)) {
			ToastDialog(R.string.jpush_stop);
		   JPushInterface.stopPush(instance);
		}else{
			ToastDialog(R.string.jpush_open);
			JPushInterface.resumePush(instance);
		}
		return true;
	}
}
