/*
 * Loads one page of listing data for FragmentHot, sending params[0] as the page parameter p. It
 * delivers the response string, or null on failure, without any progress indicator.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.fragment.FragmentHot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourHotTask extends AsyncTask<String, String, String> {

	private FragmentHot mContext;

	public TourHotTask(FragmentHot context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// At least one execute argument is required; it is sent as text whatever its form.
		mp.put("p", params[0]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selectappbk.php", mp,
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
