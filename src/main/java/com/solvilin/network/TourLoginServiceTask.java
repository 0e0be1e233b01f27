/*
 * Posts a user name and password to the login endpoint from the splash screen and passes the raw
 * response to SplashActivity. Unlike TourLoginTask, it shows no progress indicator.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.welcome.SplashActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourLoginServiceTask extends AsyncTask<String, String, String> {

	private SplashActivity mContext;

	public TourLoginServiceTask(SplashActivity context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// params[0] is the user name and params[1] the password; both are required.
		mp.put("user_name", params[0]);
		mp.put("user_pwd", params[1]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/login.php", mp,
					null);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the request threw, and the splash screen receives it as is.
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		mContext.onBackMessage(result);
	}

}
