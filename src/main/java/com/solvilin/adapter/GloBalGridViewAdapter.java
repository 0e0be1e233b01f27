/*
 * Fills a grid with at most size JxResources entries, each cell showing an image loaded from the
 * resource address and its details text. Cells reuse inflated views through a holder stored in the
 * view tag. Images load through ImageLoadUtil with one shared set of rounded, cached options that
 * show the logo placeholder while loading, for an empty URI and on failure.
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
import com.solvilin.model.JxResources;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.List;

/***
 * 
 * 文件名称 : GloBalGridViewAdapter.java
 * 
 * 文件描述 : 分类GridView适配器
 * 
 */
public class GloBalGridViewAdapter extends BaseAdapter {
	/**
	 * Upper bound on how many cells the grid shows, fixed at construction.
	 */
	private int size;
	private Context mContext;
	private List<JxResources> jxresources;

	public DisplayImageOptions options;

	public GloBalGridViewAdapter(Context mContext,
			List<JxResources> jxresources, int size) {
		this.mContext = mContext;
		this.jxresources = jxresources;
		this.size = size;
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
		// The smaller of the list size and the cap; for example, 10 resources with size 6 give 6
		// cells, and size 0 gives an empty grid.
		return jxresources.size() > size ? size : jxresources.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions stay below getCount, so this lookup never goes past the capped range.
		JxResources jximages = jxresources.get(position);
		GloBalViewHolder holder = null;
		if (convertView == null) {
			holder = new GloBalViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.global_gridview_item, null);
			holder.iv_image = (ImageView) holder.v.findViewById(R.id.iv_image);
			holder.tv_gridtitlecontent = (TextView) holder.v
					.findViewById(R.id.tv_gridtitlecontent);
			holder.v.setTag(holder);
		} else {
			holder = (GloBalViewHolder) convertView.getTag();
		}

		try {
			// The stored address is a path appended to a fixed host.
			ImageLoadUtil.Load("http://www.tourguide.example" + jximages.getResources_address(),
					holder.iv_image, options);
		} catch (FileNotFoundException e) {
			// A load failure is only logged, and the caption below is still set.
			e.printStackTrace();
		}
		holder.tv_gridtitlecontent.setText(jximages.getResources_details());
		return holder.v;
	}

	private class GloBalViewHolder {
		View v;
		ImageView iv_image;
		TextView tv_gridtitlecontent;
	}
}
