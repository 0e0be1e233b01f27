/*
 * Logs in again with a push registration id attached and reports only success or failure through
 * the ReturnMessageStatus callback. params are the user name, password and registration id, in
 * that order. The response is parsed as JSON and counts as success only when its status field
 * reads "1".
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.utils.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class TourRegisterIDLoginTask extends AsyncTask<String, String, String> {

	// 回传推送注册ID的提交状态: 1 成功, 0 失败
	public interface ReturnMessageStatus {
		/**
		 * Called once per completed task, on the main thread, with 1 or 0.
		 */
		void Status(int status);
	}

	private ReturnMessageStatus mStatus;

	public TourRegisterIDLoginTask(ReturnMessageStatus status) {
		mStatus = status;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("user_name", params[0]);
		mp.put("user_pwd", params[1]);
		mp.put("registration_id", params[2]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/login.php", mp, null);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Starts at failure, so a null, blank or "null" response, a parse error or any other
		// status all report 0.
		int status = 0;
		if (!TextUtils.isNull(result)) {
			try {
				// getString throws JSONException when status is missing; that is caught below and
				// leaves 0. For example, {"status":"1"} gives 1 and {"status":"0"} gives 0.
				if (new JSONObject(result).getString("status").equals("1")) {
					status = 1;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		mStatus.Status(status);
	}

}
