/*
 * Registers an account by phone number in two steps. A bottom dialog sends a code request as
 * TourRegisterTask type 0 or 3, and success starts a 60-second countdown on the send button.
 * Submitting the number and code sends type 1, and success opens TourResgisterPassword. While the
 * screen lives, an observer on the SMS provider shows any code found in the newest matching
 * message.
 */
package com.solvilin.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvilin.customview.DialogView;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.network.TourRegisterTask;
import com.solvilin.utils.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册
 */
public class TourResgister extends TourBaseActivity implements View.OnClickListener {
	private Button btn_sms, btn_smssubmit,btn_submit;
	private LinearLayout ll_phone, ll_sms;
	private String account;
	/**
	 * The countdown runnable reposts itself only while this is true; it is cleared on the last
	 * tick, on destroy and on back.
	 */
	private boolean issendmessage = true;
	private EditText et_phone, et_sms;
	private SmsObserver smsObserver;
	private CheckBox checkphone,checksms;
	private Uri SMS_INBOX = Uri.parse("content://sms/");

	/**
	 * Handles no messages; it only gives SmsObserver the thread its onChange runs on.
	 */
	public Handler smsHandler = new Handler( ) {
	};
	private int timecount = 60;
	private Handler mRegisterHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_account);
		InitViews();
		InitListener();

	}
	@Override
	public void InitViews() {
		super.InitViews();
		btn_smssubmit = (Button) findViewById(R.id.btn_smssubmit);
		btn_sms = (Button) findViewById(R.id.btn_sms);
		title_back = (TitlebarRelativeView) findViewById(R.id.titlebar);
		title_back.setBackOnclikListener();
		title_back.setTitleName("账号注册");
		title_back.setPhoneShow();
		et_phone=(EditText) findViewById(R.id.et_phone);
		et_sms=(EditText) findViewById(R.id.et_sms);
		smsObserver = new SmsObserver(TourResgister.this, smsHandler);

		// Passing true also watches descendant URIs, so any change under the SMS provider runs
		// getSmsFromPhone; onDestroy removes the observer.
		getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
		mRegisterHandler=new Handler(){
			public void handleMessage(Message msg) {
				System.out.println("===倒计时===>"+msg.arg1);
				// arg1 is the seconds left, sent by CountDown. A value of 1 ends the countdown,
				// resets the count and re-enables the button; larger values only update the label.
				if (msg.arg1==1) {
					issendmessage = false;
					timecount=60;
					btn_sms.setText("发送验证码");
					btn_sms.setEnabled(true);
				}
				if(msg.arg1>1){
					btn_sms.setText("倒计时("+msg.arg1+")");	
				}
			};
		};
	}
	@Override
	public void InitListener() {
		super.InitListener();
		btn_smssubmit.setOnClickListener(this);
		btn_sms.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sms:
			account=et_phone.getText().toString().trim();
			if (TextUtils.isNull(account)) {
				ToastDialog("手机号不能为空！");
				return;
			}
			AuthorSms();

			break;
		case R.id.btn_smssubmit:
			account=et_phone.getText().toString().trim();
			String sms=et_sms.getText().toString().trim();
			if (TextUtils.isNull(account)) {
				ToastDialog("手机号不能为空！");
				return;
			}
			if (TextUtils.isNull(sms)) {
				ToastDialog("验证码不能为空！");
				return;
			}
			// Built with type 1, the value onBackMessage treats as the code-submission reply.
			TourRegisterTask registertask=new TourRegisterTask(TourResgister.this,1);
			registertask.execute(account,sms);
			break;
		default:
			break;
		}
	}
	/**
	 * An empty result reports a connection failure; otherwise status "1" means success. Types 0
	 * and 3, the two code-request choices in AuthorSms, share one branch that starts the
	 * countdown; type 1 moves on to setting a password.
	 */
	public void onBackMessage(String result, int type) {
		super.onBackMessage(result);
		try {
			if(!TextUtils.isNull(result)){
				JSONObject jsondata=new JSONObject(result);
				String status=jsondata.getString("status");
				switch (type) {
				case 0:
					if(status.equals("1")){
						ToastDialog("已经向服务端请求验证！");
						CountDown();
					}else{
						ToastDialog("该手机号已经注册！");
					}
					break;
				case 1:
					if(status.equals("1")){
						ActionLogin();
					}else{
						ToastDialog("验证码信息错误！");
					}
					break;
				case 3:
					if(status.equals("1")){
						ToastDialog("已经向服务端请求验证！");
						CountDown();
					}else{
						ToastDialog("该手机号已经注册！");
					}
					break;

				default:
					break;
				}
			}else{
				ToastDialog("服务端连接失败！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("数据解析错误！登陆失败");
		}
	}
	private void ActionLogin(){
		// The number goes under "user_name", the key TourResgisterPassword reads back.
		startActivity(new Intent(instance, TourResgisterPassword.class).putExtra("user_name", account));
	}
	public void getSmsFromPhone() {
		ContentResolver cr = getContentResolver();
		String[] projection = new String[] { "body" };
		// Only messages from this one sender dated within the last 10 minutes (10 * 60 * 1000 =
		// 600000 ms) are read, newest first, and only the first row is checked.
		String where = " address = '10690000000000000' AND date >  " + (System.currentTimeMillis() - 10 * 60 * 1000);
		Cursor cur = cr .query(SMS_INBOX, projection, where, null,"date desc");
		if (null == cur) return;
		if (cur.moveToNext()) {
			String body = cur.getString(cur.getColumnIndex("body"));
			// A code is a space followed by six letters or digits; substring(1, 7) drops the
			// space, so a body containing " AB12C3" yields "AB12C3".
			Pattern pattern = Pattern.compile(" [a-zA-Z0-9]{6}");
			Matcher matcher = pattern.matcher(body);
			if (matcher.find()) {
				String res = matcher.group().substring(1, 7);
				Toast.makeText(instance, "提示:验证码来了" + res, 1000).show();
			}
		}
		cur.close();
	}

	// 开始倒计时
	public void CountDown() {
		issendmessage = true;
		// A tick still pending from an earlier countdown is dropped, and the count starts at 60.
		mRegisterHandler.removeCallbacksAndMessages(null);
		timecount = 60;
		btn_sms.setEnabled(false);
		mRegisterHandler.post(new Runnable() {
			// Each run lowers the count, sends it to mRegisterHandler and reposts itself a second
			// later while issendmessage holds. Starting from 60 it sends 59, 58 and so on down to
			// 1. The tick that sends 1 makes the handler clear the flag and reset the count to 60,
			// and the next run stops without sending.
			public void run() {
				timecount--;
				// Keeps the value sent from reaching 0, so the handler's end case of 1 is the one
				// that fires.
				if (timecount == 0) {
					timecount = 1;
				}
				if (issendmessage) {
					Message msg = mRegisterHandler.obtainMessage();
					msg.arg1 = timecount;
					mRegisterHandler.sendMessage(msg);
					mRegisterHandler.postDelayed(this, 1000);
				}
			}
		});

	}

	class SmsObserver extends ContentObserver {

		public SmsObserver(Context context, Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			getSmsFromPhone();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown at its next run, since the runnable only reposts while the flag is
		// set.
		issendmessage = false;
		getContentResolver().unregisterContentObserver(smsObserver);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		issendmessage = false;
	}

	/**
	 * Shows a bottom dialog for choosing how the code is requested. The SMS row or checkbox sends
	 * type 0, and the phone row or checkbox sends type 3, each with the entered number; the dialog
	 * then closes.
	 */
	public void AuthorSms() {
		final DialogView dg = new DialogView(instance,
				R.style.MyDialogStyleBottom, R.layout.view_dialog_author);
		dg.setCanceledOnTouchOutside(true);
		ll_sms = (LinearLayout) dg.findViewById(R.id.ll_sms);
		ll_phone = (LinearLayout) dg.findViewById(R.id.ll_phone);
		ll_sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TourRegisterTask registertask=new TourRegisterTask(TourResgister.this, 0);
				registertask.execute(account);
				dg.cancel();
			}
		});
		ll_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TourRegisterTask registertask=new TourRegisterTask(TourResgister.this, 3);
				registertask.execute(account);
				dg.cancel();
			}
		});
		
		checksms=(CheckBox) dg.findViewById(R.id.check_local);
		checkphone=(CheckBox) dg.findViewById(R.id.check_other);
		btn_submit=(Button) dg.findViewById(R.id.btn_submit);
		
		// Checking one box unchecks the other before sending; that call reaches the other listener
		// with false, which does nothing.
		checksms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					checkphone.setChecked(false);
					TourRegisterTask registertask=new TourRegisterTask(TourResgister.this, 0);
					registertask.execute(account);
					dg.cancel();
				}
			}
		});
		checkphone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					checksms.setChecked(false);
					TourRegisterTask registertask=new TourRegisterTask(TourResgister.this, 3);
					registertask.execute(account);
					dg.cancel();
				}
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends type 0 when the SMS box is checked and type 3 otherwise, including when
				// neither box is checked.
				if (checksms.isChecked()) {
					TourRegisterTask registertask = new TourRegisterTask(TourResgister.this, 0);
					registertask.execute(account);
				} else {
					TourRegisterTask registertask=new TourRegisterTask(TourResgister.this, 3);
					registertask.execute(account);	
				}
				dg.cancel();
			}
		});
		dg.show();
	}

}
