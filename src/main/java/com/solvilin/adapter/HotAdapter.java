/*
 * Feeds image-only rows from a list of HotModel entries that can grow in batches. AddDatas appends
 * a batch to the held list and tells the attached view to redraw. getCount, getItem and getView
 * all read that same list, so positions match what has been appended. Each row loads its picture
 * with shared rounded, cached options.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.model.HotModel;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 热门推荐
 */
public class HotAdapter extends BaseAdapter
{
	private Context mContext;
	private List<HotModel> hotmodes;
	public DisplayImageOptions options; 
	
	
	public HotAdapter(Context mContext, List<HotModel> hotmodes)
	{
		super();
		this.mContext = mContext;
		this.hotmodes = hotmodes;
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
	
	/**
	 * Appends in place to the list passed to the constructor, so that list must be modifiable; a
	 * null batch is ignored and nothing redraws. Example: 10 entries plus a batch of 5 gives
	 * getCount 15 after notifyDataSetChanged.
	 */
	public void AddDatas(List<HotModel> model){
		if(model != null){
			hotmodes.addAll(model);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount()
	{
		return hotmodes.size();
	}

	@Override
	public Object getItem(int position)
	{
		return hotmodes.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position serves as the id; AddDatas only appends at the end, so existing entries
		// keep their ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		HotModel model = hotmodes.get(position);
		if (convertView == null)
		{
			holder = new ViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(R.layout.view_hot, null);
			holder.img = (ImageView) holder.v.findViewById(R.id.iv_img);
			holder.v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		try {
			// The URL is a fixed host plus the model's image path; a FileNotFoundException is
			// printed and the row is still returned.
			ImageLoadUtil.Load("http://www.sample.example" + model.getImg(), holder.img, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		

		return holder.v;
	}

	class ViewHolder
	{
		View v;
		ImageView img;
	}
}
