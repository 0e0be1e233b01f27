/*
 * Uploads a new profile image for a user as a multipart POST, with user_name as a text part and
 * the image file under user_img. params[0] is the user name and params[1] a local file path. The
 * response text goes to the TourSetting screen, whose progress indicator is shown while the upload
 * runs.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourSetting;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourChangeHeaderTask extends AsyncTask<String, String, String> {

	private TourSetting mContext;

	public TourChangeHeaderTask(TourSetting context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("user_name", params[0]);
		// Passing a non-null file map is what makes HttpClientService use multipart encoding.
		Map<String, File> files = new HashMap<String, File>();
		// The file is only opened during the upload, so a missing path surfaces there as an
		// IOException and the screen gets null.
		files.put("user_img", new File(params[1]));
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/updataimg.php", mp,
					files);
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
		mContext.onBackMessage(result);
		mContext.Stopprogress();
	}

}
