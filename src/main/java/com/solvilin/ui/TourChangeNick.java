/*
 * Lets a signed-in user edit their nickname. The field is prefilled from the application-wide user
 * state. A submit click sends the trimmed text and the current user name through
 * TourChangeNickTask, and onBackMessage parses the JSON reply. The stored nickname is updated only
 * when the reply's status is "1", using the value kept at submit time.
 */
package com.solvilin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.network.TourChangeNickTask;

import org.json.JSONException;
import org.json.JSONObject;

/*修改用户昵称*/
public class TourChangeNick extends TourBaseActivity implements View.OnClickListener{
	
	private TitlebarRelativeView titlebar;
	private EditText et_nickname;
	private Button submit;
	/**
	 * Set in onClick before the task starts and read in onBackMessage, so the value stored on
	 * success is the one that was last submitted.
	 */
	private String nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changenick);
		InitViews();
		InitListener();
	}

	@Override
	public void InitViews() {
		super.InitViews();
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
		titlebar.setTitleName("昵称修改");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		
		et_nickname=(EditText)findViewById(R.id.et_nickname);
		// Appending "" turns the stored nickname into a String, so a null nickname shows as the
		// text "null".
		et_nickname.setText(TourApplication.getInstance().getUserNick()+"");
		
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
			nickname=et_nickname.getText().toString().trim();
			TourChangeNickTask tournicktask=new TourChangeNickTask(this);
			// Arguments go in the order nickname, then user name, and the task is handed this
			// activity.
			tournicktask.execute(nickname,TourApplication.getInstance().getUserName());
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
			// Any other status leaves the stored nickname unchanged. A reply without "status"
			// throws JSONException, which is only printed.
			if(status.equals("1")){
				ToastDialog("修改昵称成功！");
				TourApplication.getInstance().setUserNick(nickname);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
