/*
 * Home screen with five fixed image slots, each with its own progress bar, and each opening an
 * HTML5 page when tapped. On resume, if any slot still has no image, the bars are shown and
 * TourAppHomeTask is started. onBackMessage parses a JSON reply into TourHomeHtml5Model entries.
 * setAdapter then loads each entry's image into the slot of the same index and wires its click. A
 * nested AsyncTask and two bitmap helpers decode and scale images directly.
 */
package com.solvilin.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.adapter.HomeAdapter;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourHomeHtml5Model;
import com.solvilin.network.TourAppHomeTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourHtml5Content;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.ImageService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHome extends BaseFragment {
	private List<TourHomeHtml5Model> html5s;
	private HomeAdapter mhomeadapter;
	/**
	 * Slot i shows html5s entry i, so a reply must hold no more than five entries.
	 */
	private ImageView[] imageviews = new ImageView[5];
	private ProgressBar[] pro_s=new ProgressBar[5];
	public DisplayImageOptions options;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_c, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InitViews();
	}

	@Override
	public void InitViews() {
		super.InitViews();

		options = new DisplayImageOptions.Builder().cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)

				.displayer(new RoundedBitmapDisplayer(1))// 是否设置为圆角，弧度为多少
				.build();// 构建完成

		imageviews[0] = (ImageView) getView().findViewById(R.id.iv_one);
		imageviews[1] = (ImageView) getView().findViewById(R.id.iv_two);
		imageviews[2] = (ImageView) getView().findViewById(R.id.iv_three);
		imageviews[3] = (ImageView) getView().findViewById(R.id.iv_four);
		imageviews[4] = (ImageView) getView().findViewById(R.id.iv_five);
		
		pro_s[0]=(ProgressBar) getView().findViewById(R.id.pro_one);
		pro_s[1]=(ProgressBar) getView().findViewById(R.id.pro_two);
		pro_s[2]=(ProgressBar) getView().findViewById(R.id.pro_three);
		pro_s[3]=(ProgressBar) getView().findViewById(R.id.pro_four);
		pro_s[4]=(ProgressBar) getView().findViewById(R.id.pro_five);
	}

	private void setAdapter() {
		this.StopPro();
		for (int i = 0; i < html5s.size(); i++) {
			try {
				// Each android_url is a path appended to the site host.
				ImageLoadUtil.Load("http://www.travelsite.example"+html5s.get(i).getAndroid_url(),
						imageviews[i],options);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			};

			// The slot's id becomes its index so the click code can find its entry through
			// v.getId(); this overwrites the layout id.
			imageviews[i].setId(i);
			imageviews[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ActionWebView(html5s.get(v.getId()));

				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("===ImageIsNull============>"+ImageIsNull(imageviews[0]));
		// Fetches only when a slot has neither a drawing cache nor a drawable, so returning to a
		// fully loaded screen sends no request.
		if (ImageIsNull(imageviews[0]) ||ImageIsNull(imageviews[1]) || ImageIsNull(imageviews[2])|| ImageIsNull(imageviews[3]) || ImageIsNull(imageviews[4])) {
			this.StartPro();
			TourAppHomeTask hometask = new TourAppHomeTask(this);
			hometask.execute();
		}
	}
	

	public void StopPro(){
		for (int i = 0; i < pro_s.length; i++) {
			pro_s[i].setVisibility(View.GONE);
		}
	}
	
	public void StartPro(){
		for (int i = 0; i < pro_s.length; i++) {
			pro_s[i].setVisibility(View.VISIBLE);
		}
	}
	
	public void ActionWebView(TourHomeHtml5Model htmlmodel) {
		// The whole model is passed as the extra, so the HTML5 screen receives the entry itself,
		// not a key.
		startActivity(new Intent(getActivity(), TourHtml5Content.class).putExtra(
				"com.Solvilin.ui.main.webview.key", htmlmodel));
	}

	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		// The slots' progress bars stop whether the reply succeeds or fails.
		StopPro();
		try {
			JSONObject objdata = new JSONObject(result);
			String status = objdata.getString("status");
			// Any status other than "1" leaves the slots as they were and shows a toast.
			if (status.equals("1")) {
				String value = objdata.getString("value");
				html5s = ImportData.setTourHomeHtml5ModelCotent(value);
				setAdapter();
			} else {
				ToastDialog("亲,查询数据失败了！");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n解析错误:" + e);
		} catch(NullPointerException n){
			n.printStackTrace();
		}
	}

	class DownloadTask extends AsyncTask<String, Integer, Bitmap> {

		/**
		 * Slot index, written in doInBackground and read in onPostExecute.
		 */
		int id;

		@Override
		protected void onPreExecute() {
			// 该方法执行在主线程
			super.onPreExecute();

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected Bitmap doInBackground(String... params) {
			// 是在子线程中中执行的，因此可以用于执行异步下载任务
			Log.e("当前线程：", Thread.currentThread().getName() + "");

			Bitmap mBitmap = null;
			// params[0] is the slot index as text and params[1] is the image URL, as
			// loadImageByAsyncTask packs them.
			id = Integer.parseInt(params[0]);
			try {
				byte[] data = ImageService.getImage(params[1]);
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				// Any failure leaves mBitmap null, and onPostExecute then sets a null bitmap,
				// which clears the slot.
				e.printStackTrace();
			}

			return mBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// 这里的result就是上面doInBackground执行后的返回值
			imageviews[id].setImageBitmap(result);
		}
	}

	private void loadImageByAsyncTask(String url, int id) {

		DownloadTask task = new DownloadTask();
		task.execute("" + id, url);
	}

	/**
	 * With an identity matrix this returns a same-size copy of the bitmap.
	 */
	private static Bitmap big(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * Scales both sides by 0.8, so 200×100 becomes 160×80.
	 */
	private static Bitmap small(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postScale(0.8f, 0.8f); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}
	
	/**
	 * True only when both the drawing cache and the drawable are null, so a slot showing an image
	 * counts as filled.
	 */
	private static boolean ImageIsNull(ImageView imageView){
		return imageView.getDrawingCache() == null&& imageView.getDrawable() == null;
	}
}
