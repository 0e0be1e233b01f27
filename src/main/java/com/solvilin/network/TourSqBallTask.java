/*
 * Fetches one customer-info record, by the id in params[0], for FragmentSqBall; it posts the same
 * request as TourBallTask. The response text is delivered, with the fragment's progress indicator
 * shown until it arrives.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.fragment.FragmentSqBall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourSqBallTask extends AsyncTask<String, String, String> {

	private FragmentSqBall mContext;

	public TourSqBallTask(FragmentSqBall context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// At least one execute argument is required.
		mp.put("custInfo_id", params[0]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selectcustinfo.php", mp,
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
		mContext.Startprogress();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Null arrives here when the request threw.
		mContext.onBackMessage(result);
		mContext.Stopprogress();
	}

}
