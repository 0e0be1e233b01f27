/*
 * Fetches content for one country and hands the response to TourTreeLine through onBackData. The
 * country is identified by the id given to the constructor, not by execute arguments. Progress is
 * shown on that screen for the duration of the request.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourTreeLine;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourCountryContentTask extends AsyncTask<String, String, String> {

	private TourTreeLine mContext;

	/**
	 * Fixed for the task's life; an AsyncTask runs only once, so a different country needs a new
	 * instance.
	 */
	private String countriesId;

	public TourCountryContentTask(TourTreeLine context, String countriesId) {
		mContext = context;
		this.countriesId = countriesId;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("countries_id", countriesId);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selectgj.php", mp,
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
		// This screen receives results through onBackData, where the other tasks use
		// onBackMessage.
		mContext.onBackData(result);
		mContext.Stopprogress();
	}

}
