/*
 * Queries road books filtered by classification and theme, one page at a time. The response goes
 * to FragmentGlobal through one of two callbacks, chosen by the task type given to the
 * constructor. No progress indicator is shown.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.fragment.FragmentGlobal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourJxWhereForIdTask extends AsyncTask<String, String, String> {

	private FragmentGlobal mContext;

	/**
	 * Selects the callback: 2 calls onBackMessage(result), 1 calls onBackMessage(result, 1), and
	 * any other value delivers nothing.
	 */
	private int type;

	public TourJxWhereForIdTask(FragmentGlobal context, int taskType) {
		mContext = context;
		type = taskType;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		// 条件格式: 分类&主题
		String[] where = params[0].split("&");
		mp.put("classification", where[0]);
		mp.put("theme", where[1]);
		mp.put("p", params[1]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/selecttriproadbook.php",
					mp, null);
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
		switch (type) {
		case 2:
			mContext.onBackMessage(result);
			break;
		case 1:
			mContext.onBackMessage(result, type);
			break;
		}
	}

}
