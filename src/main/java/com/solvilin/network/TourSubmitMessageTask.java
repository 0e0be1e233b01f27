/*
 * Posts a name, phone number and destination from one of three screens and reports the reply back
 * to that screen. The int type says which class mContext really is: 0 is TourBallsCotents, 1 is
 * TourGlobalCotent and 2 is TourBaseActivity. Both UI-thread callbacks cast to that class.
 */
package com.solvilin.network;

import android.content.Context;
import android.os.AsyncTask;

import com.solvilin.ui.TourBallsCotents;
import com.solvilin.ui.TourBaseActivity;
import com.solvilin.ui.TourGlobalCotent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourSubmitMessageTask extends
		AsyncTask<String, String, String> {

	private Context mContext;

	private int type;

	/**
	 * The context must be an instance of the class that matches type_, or the cast in onPreExecute
	 * throws ClassCastException. Any other type value skips both the progress and the callback
	 * steps.
	 */
	public TourSubmitMessageTask(Context content_, int type_) {
		mContext = content_;
		type = type_;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("name", params[0]);
		mp.put("phone", params[1]);
		mp.put("destination", params[2]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/insertuser.php", mp, null);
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
		switch (type) {
		case 0:
			((TourBallsCotents) mContext).Startprogress();
			break;
		case 1:
			((TourGlobalCotent) mContext).Startprogress();
			break;
		case 2:
			((TourBaseActivity) mContext).Startprogress();
			break;
		}
		
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Progress stops before the reply is delivered here. Only the type 1 screen also receives
		// the type, which is always 1 in that branch.
		switch (type) {
		case 0:
			((TourBallsCotents) mContext).Stopprogress();
			((TourBallsCotents) mContext).onBackMessage(result);
			break;
		case 1:
			((TourGlobalCotent) mContext).Stopprogress();
			((TourGlobalCotent) mContext).onBackMessage(result, type);
			break;
		case 2:
			((TourBaseActivity) mContext).Stopprogress();
			((TourBaseActivity) mContext).onBackMessage(result);
			break;
		}
	}
}
