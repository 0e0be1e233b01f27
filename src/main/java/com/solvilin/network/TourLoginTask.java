/*
 * Posts login credentials, with params[0] as the user name and params[1] as the password, and
 * returns the response to whichever screen created the task. Each constructor sets only one of the
 * two fields. The hooks test mLogin to decide which screen gets the progress calls and the result.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.fragment.FragmentAccount;
import com.solvilin.ui.TourLogin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourLoginTask extends AsyncTask<String, String, String> {

	/**
	 * Set only by the FragmentAccount constructor, and used only when mLogin is null.
	 */
	private FragmentAccount mContext;

	private TourLogin mLogin;

	public TourLoginTask(FragmentAccount context) {
		mContext = context;
	}

	public TourLoginTask(TourLogin context) {
		mLogin = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("user_name", params[0]);
		mp.put("user_pwd", params[1]);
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
		// mLogin is checked first, so a task built for TourLogin never touches mContext.
		if (mLogin != null) {
			mLogin.Startprogress();
		} else {
			mContext.Startprogress();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (mLogin != null) {
			mLogin.onBackMessage(result);
			// The result is delivered before the indicator stops, on the same screen.
			mLogin.Stopprogress();
		} else {
			mContext.onBackMessage(result);
			mContext.Stopprogress();
		}
	}

}
