/*
 * Fetches the app's home data in the background with an empty form POST and hands the raw response
 * string to the FragmentHome passed in. AsyncTask runs doInBackground off the main thread, then
 * runs onPostExecute on it with the result.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.fragment.FragmentHome;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourAppHomeTask extends AsyncTask<String, String, String> {

	private FragmentHome mContext;

	public TourAppHomeTask(FragmentHome context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		// Stays null when the request throws, so onBackMessage receives null on a network error or
		// a non-2xx status.
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		try {
			// The empty map still produces a form POST, with an empty body.
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selectappindex.php", mp,
					null);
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
		mContext.onBackMessage(result);
	}

}
