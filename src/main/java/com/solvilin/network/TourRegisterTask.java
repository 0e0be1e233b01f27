/*
 * Drives the verification steps of registration for the TourResgister screen. The constructor type
 * chooses between requesting a code and checking one. The raw response is returned together with
 * that type, so the screen can tell which step replied.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourResgister;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourRegisterTask extends AsyncTask<String, String, String> {
	// 上下文
	private TourResgister mContext;
	// 验证类型
	private int type;

	public TourRegisterTask(TourResgister context, int taskType) {
		mContext = context;
		type = taskType;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// Types 0 and 3 both send only the user name, but each goes to its own endpoint. Type 1
		// adds the entered code from params[1].
		switch (type) {
		case 1:
			mp.put("user_name", params[0]);
			mp.put("user_validation", params[1]);
			try {
				result = HttpClientService.httpPost(
						"http://www.travelhost.example/api/validation.php", mp,
						null);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 0:
			mp.put("user_name", params[0]);
			try {
				result = HttpClientService
						.httpPost(
								"http://www.travelhost.example/api/SendTemplateSMS.php",
								mp, null);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			mp.put("user_name", params[0]);
			try {
				result = HttpClientService.httpPost(
						"http://www.travelhost.example/api/VoiceVerify.php", mp,
						null);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mContext.Startprogress();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The callback runs before Stopprogress, so the indicator is still visible while the
		// screen handles the reply.
		mContext.onBackMessage(result, type);
		mContext.Stopprogress();
	}
}
