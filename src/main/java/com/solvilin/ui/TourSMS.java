/*
 * Runs the forgotten-password SMS check. The account is taken from the phone field. The send
 * button opens a bottom dialog whose choices start a TourForgetChangePasswordTask with type 0 or
 * 3. The submit button starts one with type 1, passing the account and the code. onBackMessage
 * reads a reply for a given type: on status "1" it either starts CountDown or opens the password
 * change screen with the account. CountDown, the Handler built in InitViews and the issendmessage
 * and timecount fields work together to run a one-second resend countdown shown on the send
 * button.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.solvilin.customview.DialogView;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.network.TourForgetChangePasswordTask;
import com.solvilin.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SMS verification screen used before changing a forgotten password.
 */
public class TourSMS extends TourBaseActivity implements View.OnClickListener
{
	private TitlebarRelativeView titlebar;
	private Button btn_smssubmit;
	private Button btn_sms;

	private EditText et_phone;
	private EditText et_sms;
	/**
	 * Keeps the countdown runnable rescheduling while true. The handler clears it on the final
	 * tick, as do onDestroy and onBackPressed, so the loop ends at its next run.
	 */
	private boolean issendmessage = true;
	/**
	 * Seconds left in the countdown. The runnable decrements it, and CountDown and the final tick
	 * reset it to 60.
	 */
	private int timecount = 60;
	/**
	 * Created without a Looper argument in InitViews, so it is bound to the thread running
	 * onCreate. It carries both the tick messages and the countdown runnable, so a single
	 * removeCallbacksAndMessages(null) clears both.
	 */
	private Handler mRegisterHandler;
	/**
	 * Trimmed phone text, read again on each button click. AuthorSms's listeners and
	 * AcationIntentChangePassword use the value from the latest click.
	 */
	private String account;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms);
		InitViews();
		InitListener();

		System.out.println("====JPushInterface====>"
				+ JPushInterface.getRegistrationID(instance));
	}

	@Override
	public void InitViews()
	{
		super.InitViews();
		btn_smssubmit = (Button) findViewById(R.id.btn_smssubmit);
		btn_sms = (Button) findViewById(R.id.btn_sms);
		titlebar = ((TitlebarRelativeView) findViewById(R.id.titlebar));
		titlebar.setTitleName("\u77ed\u4fe1\u9a8c\u8bc1");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		et_phone = ((EditText) findViewById(R.id.et_phone));
		et_sms = ((EditText) findViewById(R.id.et_sms));

		// Updates the send button with the remaining countdown seconds
		mRegisterHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				System.out.println("===\u5012\u8ba1\u65f6===>" + msg.arg1);
				// Value 1 is the final tick because the runnable never sends less than 1. Starting
				// from 60, ticks go 59, 58 and so on, so 1 arrives about 58 seconds after
				// CountDown. The button is then re-enabled with its label reset, and clearing
				// issendmessage stops the next run from reposting.
				if (msg.arg1 == 1)
				{
					issendmessage = false;
					timecount = 60;
					btn_sms.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
					btn_sms.setEnabled(true);
				}
				// Values above 1 put the count in the label, so it shows 59 down to 2.
				if (msg.arg1 > 1)
					btn_sms.setText("\u5012\u8ba1\u65f6(" + msg.arg1 + ")");
			};
		};

	}

	@Override
	public void InitListener()
	{
		super.InitListener();

		btn_smssubmit.setOnClickListener(this);
		btn_sms.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_smssubmit:// submit the verification code

			account = et_phone.getText().toString().trim();
			String sms = et_sms.getText().toString().trim();
			// The account is checked before the code, so only the first empty field gets a toast.
			if (TextUtils.isNull(account))
			{
				ToastDialog("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			} else if (TextUtils.isNull(sms))
			{
				ToastDialog("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			} else
			{
				// Type 1 is the case onBackMessage treats as a code check.
				TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
						this, 1);
				changetask.execute(account, sms);
			}
			break;
		case R.id.btn_sms:// request a verification code
			account = et_phone.getText().toString().trim();

			if (TextUtils.isNull(account))
			{
				ToastDialog("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			} else
			{

				// No request is sent yet; the dialog lets the user pick type 0 or 3.
				AuthorSms();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Opens the password change screen for the current account.
	 */
	public void AcationIntentChangePassword()
	{
		// Passes whatever was in the phone field at the last click under "user_name".
		startActivity(new Intent(instance, TourChangePassword.class).putExtra(
				"user_name", account));
	}

	/**
	 * Starts the resend countdown and disables the send button meanwhile.
	 */
	public void CountDown()
	{
		// Set before posting so the runnable's first run sends a tick and reposts itself.
		issendmessage = true;
		// A tick still pending from an earlier countdown is dropped, and the count starts at 60.
		mRegisterHandler.removeCallbacksAndMessages(null);
		timecount = 60;
		// Stays disabled until the handler sees the final tick of 1.
		btn_sms.setEnabled(false);
		mRegisterHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				timecount--;
				// Clamps to 1 so the handler always gets its terminal value instead of 0.
				if (timecount == 0)
				{
					timecount = 1;
				}
				// Once cleared, no tick is sent and no repost is made, so the loop stops.
				if (issendmessage)
				{
					Message msg = mRegisterHandler.obtainMessage();
					msg.arg1 = timecount;
					mRegisterHandler.sendMessage(msg);
					mRegisterHandler.postDelayed(this, 1000);
				}
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Only stops rescheduling; callbacks already queued on the handler are not removed here.
		issendmessage = false;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		issendmessage = false;
	}

	/**
	 * Handles the server reply; types 0 and 3 request a code, type 1 checks it.
	 */
	public void onBackMessage(String result, int type)
	{
		super.onBackMessage(result);
		try
		{
			// A reply that TextUtils.isNull reports as empty shows the connection-failure toast.
			if (!TextUtils.isNull(result))
			{
				JSONObject jsonObject = new JSONObject(result);
				// A missing "status" key or malformed text throws JSONException, which lands in
				// the catch. The status is compared as the string "1", not as a number.
				String status = jsonObject.getString("status");
				switch (type)
				{
				// Types 0 and 3 are handled identically. On success they toast and start the
				// countdown; otherwise they toast the account error.
				case 0:
					if (status.equals("1"))
					{
						ToastDialog("\u5df2\u7ecf\u5411\u670d\u52a1\u7aef\u8bf7\u6c42\u9a8c\u8bc1\uff01")	;
						CountDown();
					} else
					{
						ToastDialog("\u8be5\u8d26\u53f7\u4e0d\u5b58\u5728\uff01");
					}
					break;

				case 1:
					if (status.equals("1"))
					{
						AcationIntentChangePassword();
					} else
					{
						ToastDialog("\u9a8c\u8bc1\u7801\u4fe1\u606f\u9519\u8bef\uff01");
					}
					break;

				case 3:
					if (status.equals("1"))
					{
						ToastDialog("\u5df2\u7ecf\u5411\u670d\u52a1\u7aef\u8bf7\u6c42\u9a8c\u8bc1\uff01");
						CountDown();
					} else
					{
						ToastDialog("\u8be5\u8d26\u53f7\u4e0d\u5b58\u5728\uff01");
					}
					break;
				// Any other type is ignored even when the reply parses.
				default:
					break;
				}

			} else
			{
				ToastDialog("\u670d\u52a1\u7aef\u8fde\u63a5\u5931\u8d25\uff01");
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
			ToastDialog("\u6570\u636e\u89e3\u6790\u9519\u8bef\uff01\u767b\u9646\u5931\u8d25");
		}
	}

	/**
	 * Reassigned on each AuthorSms call, so the listeners always touch the checkboxes of the
	 * newest dialog.
	 */
	private CheckBox checksms, checkphone;
	private Button btn_submit;
	private LinearLayout ll_sms, ll_phone;

	/**
	 * Builds a new dialog on every call. Each of the two rows, the two checkboxes and the submit
	 * button starts one task with the account and then cancels the dialog.
	 */
	public void AuthorSms()
	{
		final DialogView dg = new DialogView(instance,
				R.style.MyDialogStyleBottom, R.layout.view_dialog_author);
		dg.setCanceledOnTouchOutside(true);
		ll_sms = (LinearLayout) dg.findViewById(R.id.ll_sms);
		ll_phone = (LinearLayout) dg.findViewById(R.id.ll_phone);
		ll_sms.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
						TourSMS.this, 0);
				changetask.execute(account);
				dg.cancel();
			}

		});
		ll_phone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
						TourSMS.this, 3);
				changetask.execute(account);
				dg.cancel();
			}

		});
		checksms = (CheckBox) dg.findViewById(R.id.check_local);
		checkphone = (CheckBox) dg.findViewById(R.id.check_other);
		btn_submit = (Button) dg.findViewById(R.id.btn_submit);
		checksms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				// Only a check, not an uncheck, sends a request. Unchecking the other box fires
				// its listener with false, which does nothing, so only one task starts.
				if (isChecked)
				{
					checkphone.setChecked(false);
					TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
							TourSMS.this, 0);
					changetask.execute(account);
					dg.cancel();
				}
			}
		});
		checkphone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				if (isChecked)
				{
					checksms.setChecked(false);
					TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
							TourSMS.this, 3);
					changetask.execute(account);
					dg.cancel();
				}
			}
		});

		btn_submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Sends type 0 only when the first box is checked. Otherwise it sends type 3,
				// including when neither box is checked.
				if (checksms.isChecked())
				{
					TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
							TourSMS.this, 0);
					changetask.execute(account);

				} else
				{
					TourForgetChangePasswordTask changetask = new TourForgetChangePasswordTask(
							TourSMS.this, 3);
					changetask.execute(account);

				}
				dg.cancel();
			}
		});
		dg.show();

	}
}
