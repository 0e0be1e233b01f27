/*
 * Binds a list of TourBallsModel entries to list rows built from activity_balls_item, keeping each
 * row's child views in a holder stored as the view's tag so recycled rows skip the lookups.
 * Position 0 shows a header block with name, English country name and text, plus the first text
 * and image. Every later row hides that header and shows the second text and image. Images load
 * through ImageLoadUtil with one shared set of options that shows the logo placeholder while
 * loading, for an empty URI and on failure.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.model.TourBallsModel;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.List;

public class BallContentAdapter extends BaseAdapter {
	private Context mContext;
	private List<TourBallsModel> balls;
	public DisplayImageOptions options;

	public BallContentAdapter(Context mContext, List<TourBallsModel> balls) {
		this.mContext = mContext;
		this.balls = balls;
		// Built once per adapter and shared by all rows: downloads are cached in memory and on
		// disk, and corners are rounded with radius 5.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logotitle)
				// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.logotitle)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.logotitle)
				// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true).cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(5)) // 设置成圆角图片
				.build(); // 创建配置过得DisplayImageOption对象
	}

	@Override
	public int getCount() {
		// The list passed to the constructor is kept as is, so the count follows that list's
		// current size.
		return balls.size();
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null here; callers that need the model must read the list
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BallsViewHolder holder = null;
		TourBallsModel ballmodel = balls.get(position);
		// A fresh row is inflated only when the list view offers nothing to recycle; a recycled
		// row brings its holder back through its tag.
		if (convertView == null) {
			holder = new BallsViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.activity_balls_item, null);
			holder.iv_image = (ImageView) holder.v.findViewById(R.id.iv_image);

			holder.tv_content = (TextView) holder.v
					.findViewById(R.id.tv_content);

			holder.ll_titlelayout = (LinearLayout) holder.v
					.findViewById(R.id.ll_titlelayout);

			holder.tv_titlepath = (TextView) holder.v
					.findViewById(R.id.tv_titlepath);

			holder.tv_title = (TextView) holder.v.findViewById(R.id.tv_title);

			holder.tv_titlecotent = (TextView) holder.v
					.findViewById(R.id.tv_titlecotent);
			holder.v.setTag(holder);
		} else {
			holder = (BallsViewHolder) convertView.getTag();
		}

		try {
			// Both branches set the header's visibility because rows are recycled: a view that
			// showed the header at position 0 can come back for position 5 and would otherwise
			// keep it.
			if (position == 0) {
				holder.ll_titlelayout.setVisibility(View.VISIBLE);
				// Appending "" turns a missing value into the text "null" rather than passing null
				// to setText.
				holder.tv_titlepath.setText(ballmodel.getCustInfo_name() + "");
				holder.tv_title.setText(ballmodel.getCustinfo_CountriesEnglish()
						+ "");
				holder.tv_titlecotent.setText(ballmodel.getCustinfo_Text() + "");
				holder.tv_content.setText(ballmodel.getCustInfo_TextOne());
				// The model holds only a path, which is appended to a fixed host; a null path
				// yields a URL ending in "null".
				ImageLoadUtil.Load("http://www.tourguide.example" + ballmodel.getCustInfo_UrlOne(),
						holder.iv_image, options);
			} else {
				holder.ll_titlelayout.setVisibility(View.GONE);
				holder.tv_content.setText(ballmodel.getCustInfo_TextTwo());
				ImageLoadUtil.Load("http://www.tourguide.example" + ballmodel.getCustInfo_UrlTwo(),
						holder.iv_image, options);
			}
		} catch (FileNotFoundException e) {
			// A load failure is only logged, and the row is still returned with its text filled
			// in.
			e.printStackTrace();
		}

		return holder.v;
	}

	private class BallsViewHolder {
		View v;
		ImageView iv_image;
		TextView tv_content;
		LinearLayout ll_titlelayout;
		TextView tv_titlepath;
		TextView tv_title;
		TextView tv_titlecotent;
	}
}
