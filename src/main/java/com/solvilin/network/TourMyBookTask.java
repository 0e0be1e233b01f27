/*
 * Loads data for the TourMybooks screen in the background, with the request picked by the
 * constructor type. The raw response goes back through onBackMessage along with that type.
 * Progress starts in onPreExecute and stops only after the callback returns.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourMybooks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourMyBookTask extends AsyncTask<String, Integer, String> {

	private TourMybooks mContext;

	private int type;

	public TourMyBookTask(TourMybooks context, int taskType) {
		mContext = context;
		type = taskType;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		try {
			// Type 1 treats params[0] as a user name and type 0 treats it as a road book id. Other
			// types return null without making any request.
			switch (type) {
			case 1:
				mp.put("user_name", params[0]);
				result = HttpClientService
						.httpPost(
								"http://www.travelhost.example/api/newselectbookandroid.php",
								mp, null);
				break;
			case 0:
				mp.put("roadbook_id", params[0]);
				result = HttpClientService.httpPost(
						"http://www.travelhost.example/api/newselectlus.php", mp,
						null);
				break;
			}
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
		mContext.onBackMessage(result, type);
		mContext.Stopprogress();
	}

}
