/*
 * Lists TourJxModel trips, each row showing a cover image, theme, name, price and a label view.
 * Rows reuse inflated views through a holder in the view tag. AddDatas appends another batch to
 * the same list and refreshes. Row ids come from parsing each trip's id.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.customview.LableRelayout;
import com.solvilin.model.TourJxModel;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.List;

/***
 * 
 * 文件名称 : GlobalAdapter.java
 * 
 * 文件描述 : 精选行程列表视图适配器
 * 
 */
public class GlobalAdapter extends BaseAdapter {
	private Context mContext;
	private List<TourJxModel> jxmodels;

	public DisplayImageOptions options;

	public GlobalAdapter(Context mContext, List<TourJxModel> jxmodels) {
		this.mContext = mContext;
		this.jxmodels = jxmodels;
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
	 * Null is ignored, while an empty list still triggers a refresh.
	 */
	public void AddDatas(List<TourJxModel> jxmodel) {
		if (jxmodel != null) {
			this.jxmodels.addAll(jxmodel);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return jxmodels.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is turned into a String first and then parsed, so "37" gives 37, while a null id
		// becomes "null" and makes parseInt throw.
		return Integer.parseInt(jxmodels.get(position).getTriproadbook_id()
				+ "");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TourJxModel jxmodel = jxmodels.get(position);
		GlobalHolder holder = null;
		if (convertView == null) {
			holder = new GlobalHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.main_global_item, null);
			holder.iv_contentglobalimg = (ImageView) holder.v
					.findViewById(R.id.iv_contentglobalimg);
			holder.tv_jxtitle = (TextView) holder.v
					.findViewById(R.id.tv_jxtitle);
			holder.tv_jxcontent = (TextView) holder.v
					.findViewById(R.id.tv_jxcontent);
			holder.tv_jxprice = (TextView) holder.v
					.findViewById(R.id.tv_jxprice);
			holder.cus_lable = (LableRelayout) holder.v
					.findViewById(R.id.cus_lable);
			holder.v.setTag(holder);
		} else {
			holder = (GlobalHolder) convertView.getTag();
		}
		// Images load into the holder's view each bind, replacing whatever a recycled row showed.
		try {
			ImageLoadUtil.Load("http://www.tourguide.example" + jxmodel.getTriproadbook_img(),
					holder.iv_contentglobalimg, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		holder.tv_jxcontent.setText(jxmodel.getTriproadbook_name());
		holder.tv_jxtitle.setText(jxmodel.getTriproadbook_theme());
		// Puts the fullwidth yen/yuan sign before the amount, so 1999 shows as ￥1999.
		holder.tv_jxprice.setText("\uffe5" + jxmodel.getTriproadbook_money());
		// The label list is handed over on every bind because a recycled row's label view still
		// holds the previous trip's labels.
		holder.cus_lable.setListModel(jxmodel.getTheLabel());
		return holder.v;
	}

	private class GlobalHolder {
		View v;
		ImageView iv_contentglobalimg;
		TextView tv_jxtitle;
		TextView tv_jxcontent;
		TextView tv_jxprice;
		LableRelayout cus_lable;
	}

}
