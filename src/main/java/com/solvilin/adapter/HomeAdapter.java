/*
 * Binds a list of TourHomeHtml5Model entries to rows that each show a rounded, cached image above
 * a line of text. The constructor keeps the caller's list by reference and builds one shared set
 * of image options. getCount sizes from that list, and getView looks up the entry at the position,
 * reuses or inflates a row through a tagged holder, and fills both views.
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
import com.solvilin.model.TourHomeHtml5Model;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 首页
 *
 */
public class HomeAdapter extends BaseAdapter
{
	private Context mContext;
	private List<TourHomeHtml5Model> html5s;
	/**
	 * Built once per adapter and passed to every image load, so all rows share the same
	 * placeholders, memory and disk caching, and a corner radius of 5.
	 */
	public DisplayImageOptions options; 
	
	public HomeAdapter(Context mContext, List<TourHomeHtml5Model> html5s)
	{
		super();
		this.mContext = mContext;
		this.html5s = html5s;
		
		// The logotitle drawable is shown while loading, for an empty path and on failure, so a
		// recycled row shows the logo rather than the previous entry's picture until the new image
		// arrives.
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.logotitle)
		.showImageForEmptyUri(R.drawable.logotitle)
		.showImageOnFail(R.drawable.logotitle)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(5))
		.build();
	}

	@Override
	public int getCount()
	{
		return html5s.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		HomeViewHolder holder = null;
		TourHomeHtml5Model html5model = html5s.get(position);
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// views are looked up once and stored in a holder set as the tag; a recycled row returns
		// that holder through getTag.
		if (convertView == null)
		{
			holder = new HomeViewHolder();
			holder.view = LayoutInflater.from(mContext).inflate(
					R.layout.main_home_item, null);
			holder.mimageview = (ImageView) holder.view.findViewById(R.id.iv_image);
			holder.tv_content = (TextView) holder.view.findViewById(R.id.tv_content);
			holder.view.setTag(holder);
		}
		else
		{
			holder = (HomeViewHolder) convertView.getTag();
		}
		
		try {
			// The model's image path is appended to a fixed host to form the URL; a
			// FileNotFoundException from the loader is only printed, and the text below is still
			// set.
			ImageLoadUtil.Load("http://www.sample.example"+html5model.getAPPindex_img(), holder.mimageview, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		holder.tv_content.setText(html5model.getAPPindex_content());

		return holder.view;
	}

	private class HomeViewHolder
	{
		View view;
		ImageView mimageview;
		TextView tv_content;
	}

}
