/*
 * Binds CustomizedCaseModel entries to book-style rows showing name, content, time, like and visit
 * counts, a header image and a content image. Rows reuse inflated views through a holder kept in
 * the view tag, and that holder is also written to a field that each getView call overwrites.
 * Tapping the like or place icon while a user name is set animates the icon and starts
 * TourLikesTask or TourGotoTask with the user name and case id. Each task also gets the row's
 * count view and the current count. AddDatas appends another batch of cases to the same list and
 * refreshes the rows.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.model.CustomizedCaseModel;
import com.solvilin.network.TourGotoTask;
import com.solvilin.network.TourLikesTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TextUtils;
import com.solvilin.utils.TourAnimationUtils;

import java.io.FileNotFoundException;
import java.util.List;

public class BookAdapter extends BaseAdapter {
	private Context mContext;
	private List<CustomizedCaseModel> casemodels;
	/**
	 * Holds only the holder of the row bound most recently; the next getView call replaces it, so
	 * later callbacks must not read it.
	 */
	private BookViewHolder holder = null;

	public DisplayImageOptions options;

	public BookAdapter(Context mContext, List<CustomizedCaseModel> casemodels) {
		this.mContext = mContext;
		this.casemodels = casemodels;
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

	/**
	 * Appends to the list given at construction; null is ignored, while an empty list still
	 * triggers a refresh.
	 */
	public void AddDatas(List<CustomizedCaseModel> model) {

		if (model != null) {
			this.casemodels.addAll(model);
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return casemodels.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike most adapters here, this returns the actual model at the position.
		return casemodels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CustomizedCaseModel casemodel = casemodels.get(position);
		if (convertView == null) {
			this.holder = new BookViewHolder();
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.main_book_item, null);
			this.holder.view = view;
			this.holder.mimageviewheader = (ImageView) this.holder.view
					.findViewById(R.id.iv_headerimage);
			this.holder.iv_likes = (ImageView) this.holder.view
					.findViewById(R.id.iv_likes);
			this.holder.tv_egname = (TextView) this.holder.view
					.findViewById(R.id.tv_egname);
			this.holder.tv_zhname = (TextView) this.holder.view
					.findViewById(R.id.tv_zhname);
			this.holder.tv_likescount = (TextView) this.holder.view
					.findViewById(R.id.tv_likescount);
			this.holder.tv_placescount = (TextView) this.holder.view
					.findViewById(R.id.tv_placescount);
			this.holder.iv_pinglun = (ImageView) this.holder.view
					.findViewById(R.id.iv_pinglun);
			this.holder.iv_places = (ImageView) this.holder.view
					.findViewById(R.id.iv_places);
			this.holder.tv_time = (TextView) this.holder.view
					.findViewById(R.id.tv_time);
			this.holder.iv_contentcaseimg = (ImageView) this.holder.view
					.findViewById(R.id.iv_contentcaseimg);
			this.holder.tv_content = (TextView) this.holder.view
					.findViewById(R.id.tv_content);
			// The holder travels with the view, so a recycled convertView gets back its views
			// without new lookups.
			view.setTag(holder);
		} else {
			this.holder = (BookViewHolder) convertView.getTag();
		}
		// 当前行的holder，供点击回调更新本行的计数
		final BookViewHolder rowHolder = this.holder;
		// Every text field is rewritten on each bind so a recycled row shows nothing left over
		// from the case it showed before.
		this.holder.tv_likescount.setText(casemodel.getCase_praise());
		this.holder.tv_placescount.setText(casemodel.getCase_goto());
		this.holder.tv_zhname.setText("【"+casemodel.getCase_name() + "】");
		// Appending "" shows "null" when the content is missing.
		this.holder.tv_content.setText((casemodel.getCase_content()) + "");
		this.holder.tv_time.setText(casemodel.getCase_time());
		try {
			ImageLoadUtil.Load("http://www.tourguide.example" + casemodel.getCase_img(),
					this.holder.mimageviewheader, options);
			ImageLoadUtil.Load("http://www.tourguide.example" + casemodel.getCase_url(),
					this.holder.iv_contentcaseimg, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Listeners are attached again on every bind so a recycled row's icons act on the current
		// case, and they use the local rowHolder because the holder field may point to another row
		// by click time.
		this.holder.iv_likes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acting requires a user name; if TextUtils.isNull reports none, only a login
				// prompt toast appears.
				if (!TextUtils.isNull(TourApplication.getInstance()
						.getUserName())) {
					// The count handed to the task starts from the shown praise value, with a
					// missing value taken as 0; for example "12" gives 12, and a non-numeric value
					// makes parseInt throw inside the click handler.
					TourAnimationUtils.AnimatorSetBookRun(v);
					/** 网络请求点赞相关信息 */
					TourLikesTask likestask = new TourLikesTask(mContext,
							rowHolder.tv_likescount,
							Integer.parseInt(TextUtils.isNull(casemodel.getCase_praise()) ? "0" : casemodel.getCase_praise()));
					likestask.execute(TourApplication.getInstance().getUserName(),
							casemodel.getCase_id());
				} else {
					Toast.makeText(mContext, "提示:亲，你还未登录呢,登陆后再来点我吧！", Toast.LENGTH_SHORT).show();
				}

			}
		});

		this.holder.iv_places.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isNull(TourApplication.getInstance()
						.getUserName())) {
					TourAnimationUtils.AnimatorSetBookRun(v);
					// Same flow as the like icon, using the goto count and the place count view.
					TourGotoTask gototask = new TourGotoTask(mContext,
							rowHolder.tv_placescount,
							Integer.parseInt(TextUtils.isNull(casemodel.getCase_goto()) ? "0" : casemodel.getCase_goto()));
					gototask.execute(TourApplication.getInstance().getUserName(),
							casemodel.getCase_id());
				} else {
					Toast.makeText(mContext, "提示:亲，你还未登录呢,登陆后再来点我吧！", Toast.LENGTH_SHORT).show();
				}

			}
		});
		// On reuse this is the same convertView that came in, since holder.view was set when that
		// view was inflated.
		return this.holder.view;
	}

	private class BookViewHolder {
		View view;
		ImageView mimageviewheader;
		ImageView iv_likes;
		TextView tv_egname;
		TextView tv_zhname;
		TextView tv_likescount;
		TextView tv_placescount;
		ImageView iv_pinglun;
		ImageView iv_places;
		TextView tv_time;
		ImageView iv_contentcaseimg;
		TextView tv_content;
	}

}
