/*
 * Presents a list of JxResources as rows that each hold one text view showing the entry's details.
 * getView reuses or inflates a row through its tagged holder and reads the entry at the position
 * on every call.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvilin.model.JxResources;
import com.solvilin.ui.R;

import java.util.ArrayList;

/**
 * 服务介绍页面
 *
 */
public class TourFuWuNeiRongAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Declared as ArrayList, so callers must pass that class rather than any List.
	 */
	private ArrayList<JxResources> resources;
	public TourFuWuNeiRongAdapter(Context mContext,ArrayList<JxResources> resources)
	{
		super();
		this.mContext = mContext;
		this.resources = resources;
	}

	@Override
	public int getCount(){
		return resources.size();
	}

	@Override
	public Object getItem(int position){
		return null;
	}

	@Override
	public long getItemId(int position){
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		FuWuNeiRongViewHolder holder = null;
		if (convertView == null)
		{
			holder = new FuWuNeiRongViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.view_fuwujieshao, null);
			holder.tv_teshecontent = (TextView) holder.v.findViewById(R.id.tv_teshecontent);
			holder.v.setTag(holder);
		}
		else
		{
			holder = (FuWuNeiRongViewHolder) convertView.getTag();
		}
		// The text is set on each call, not only when inflating, so a recycled row drops the
		// details of the entry it showed before. The position stays below resources.size(), since
		// getCount reports that size.
		holder.tv_teshecontent.setText(resources.get(position).getResources_details());
		return holder.v;
	}

	class FuWuNeiRongViewHolder{
		View v;
		TextView tv_teshecontent;
	}
}
