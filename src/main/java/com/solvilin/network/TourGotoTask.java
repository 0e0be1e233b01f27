/*
 * Records that a user wants to go on a trip case and updates a visible counter when the server
 * accepts it. doInBackground posts params[0] as the user name and params[1] as the case id.
 * onPostExecute runs on the UI thread and parses the JSON reply. A status of "1" bumps the
 * counter, any other status shows a different toast, and a null or empty response shows a
 * connection-failure toast.
 */
package com.solvilin.network;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilin.utils.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class TourGotoTask extends AsyncTask<String, String, String> {

	private Context mContext;

	private int count;

	private TextView tv_count;

	public TourGotoTask(Context context, TextView tv_count, int count) {
		mContext = context;
		this.count = count;
		this.tv_count = tv_count;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		Map<String, String> mp = new HashMap<String, String>();
		mp.put("user_name", params[0]);
		mp.put("case_id", params[1]);
		try {
			result = HttpClientService.httpPost(
					"http://www.travelhost.example/api/insertcasegoto.php", mp,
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
		if (!TextUtils.isNull(result)) {
			try {
				JSONObject job = new JSONObject(result);
				if (job.getString("status").equals("1")) {
					// The pre-increment stores the new value in the field, so a starting count of
					// 4 displays 5.
					tv_count.setText((++count) + "");
					Toast.makeText(mContext, "对该旅行我表示很非常想去！", 1000).show();
				} else {
					Toast.makeText(mContext, "您已经向我们提交了您的想法！", 1000).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mContext, "提示:亲,网络连接失败了！", 1000).show();
		}
	}

}
