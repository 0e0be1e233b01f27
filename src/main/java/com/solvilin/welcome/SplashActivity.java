/*
 * Splash screen that waits three seconds and then routes the user. A first launch goes to the
 * animated guide, a saved username starts a background login with the stored credentials, and
 * otherwise the main screen opens. The one-time flag and the username are read once in onCreate,
 * before the delayed task is posted. The login reply is handled in onBackMessage, and every path
 * through it ends by opening MainActivity.
 */
package com.solvilin.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.solvilin.data.ImportData;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourLoginModel;
import com.solvilin.network.TourLoginServiceTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourBaseActivity;
import com.solvilin.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动欢迎
 * 
 */
@SuppressWarnings("unused")
public class SplashActivity extends TourBaseActivity {

	private static final long DELAY_TIME = 3000L;
	private boolean isOntime;
	private String username;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		isOntime = TourApplication.getInstance().getOneTime();
		username = TourApplication.getInstance().getUserName();
		redirectByTime();
	}

	private void redirectByTime() {

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				if (isOntime) {
					startActivity(new Intent(SplashActivity.this, TourGuideAnimation.class));
				} else {
					if (!TextUtils.isNull(username)) {
						TourLoginServiceTask loginservice = new TourLoginServiceTask(SplashActivity.this);
						loginservice.execute(TourApplication.getInstance().getUserName(),
								TourApplication.getInstance().getUserPwd());
					} else {
						ActionMain();
					}
				}
				// The splash finishes after whichever branch ran, so it is removed from the back
				// stack in every case.
				SplashActivity.this.finish();
			}
		}, DELAY_TIME);
	}

	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		try {
			if (!TextUtils.isNull(result)) {
				JSONObject jsondata = new JSONObject(result);
				// Only status "1" stores the nickname and an avatar address built from a fixed
				// host prefix plus the returned path; any other status, an empty reply or
				// unparseable JSON still opens the main screen.
				if (jsondata.getString("status").equals("1")) {
					String value = jsondata.getString("value");
					TourLoginModel loginmodel = ImportData.setTourLoginContent(value);
					TourApplication.getInstance().setUserNick(loginmodel.getName());
					TourApplication.getInstance().setUserImg("http://www.travelguide.example" + loginmodel.getUser_img());
					ActionMain();
				}else{
					ActionMain();
				}
			}else{
				ActionMain();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ActionMain();
		}
	}

	public void ActionMain() {
		startActivity(new Intent(SplashActivity.this, MainActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports this screen's resume and pause to the JPush SDK.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending delayed task so that leaving during the wait does not start another
		// screen from a destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}

}
