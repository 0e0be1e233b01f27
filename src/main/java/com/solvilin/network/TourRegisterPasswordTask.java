/*
 * Submits registration details, optionally with a profile image, and reports the raw response to
 * the TourResgisterPassword screen. The network call is bracketed by that screen's progress
 * indicator.
 */
package com.solvilin.network;

import android.os.AsyncTask;

import com.solvilin.ui.TourResgisterPassword;
import com.solvilin.utils.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class TourRegisterPasswordTask extends
		AsyncTask<String, String, String> {

	private TourResgisterPassword mContext;

	public TourRegisterPasswordTask(TourResgisterPassword context) {
		mContext = context;
	}

	/**
	 * params must hold at least five entries: user name, password, name, image path at index 3 and
	 * registration id at index 4. A shorter array throws ArrayIndexOutOfBoundsException on the
	 * background thread before any request is made.
	 */
	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("user_name", params[0]);
		mp.put("user_pwd", params[1]);
		mp.put("name", params[2]);
		mp.put("registration_id", params[4]);
		// files stays null when no image path is given, which makes this the same file-less post
		// call that the other tasks make.
		Map<String, File> files = null;
		String imgPath = params[3];
		// 如有文件，封装成文件上传
		if (!TextUtils.isNull(imgPath)) {
			files = new HashMap<String, File>();
			files.put("user_img", new File(imgPath));
		}
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/userinfo.php", mp, files);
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
