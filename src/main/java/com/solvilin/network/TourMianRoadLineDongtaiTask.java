/*
 * Fetches road book line data for the id given to the constructor and hands the response to
 * TourMybooksDongTai through oBackMessage. The screen's progress indicator runs from onPreExecute
 * until after delivery. Execute arguments are ignored.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourMybooksDongTai;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourMianRoadLineDongtaiTask extends AsyncTask<String, String, String> {

	private TourMybooksDongTai mContext;

	/**
	 * Sent as roadbook_id and fixed for this instance.
	 */
	private String code;

	public TourMianRoadLineDongtaiTask(TourMybooksDongTai context, String code) {
		mContext = context;
		this.code = code;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("roadbook_id", code);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/newselectlus.php", mp,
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
		// On this screen the callback is named oBackMessage.
		mContext.oBackMessage(result);
		mContext.Stopprogress();
	}

}
