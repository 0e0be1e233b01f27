/*
 * Runs a keyword search over road books, sending params[0] as conditions and params[1] as the page
 * p. The response text, or null on failure, goes to TourSearch's onBackMessage.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourSearch;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourJxWhereForLikeTask extends AsyncTask<String, String, String> {

	private TourSearch mContext;

	public TourJxWhereForLikeTask(TourSearch context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// HttpClientService URL-encodes the text as UTF-8, so any characters can be passed.
		mp.put("conditions", params[0]);
		mp.put("p", params[1]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selecttriproadbookval.php", mp,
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
