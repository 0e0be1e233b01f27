/*
 * Lists TourMybooksModel entries as rows with a route name and a status label. getView reads the
 * entry at the position, reuses or inflates a row through a holder kept in the view's tag, and
 * sets both text views on every call, reading the constructor's list directly.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvilin.model.TourMybooksModel;
import com.solvilin.ui.R;

import java.util.List;

/**
 * 我的发布界面
 * 
 */
public class MyBooksAdapter extends BaseAdapter
{
	private Context mContext;
	private List<TourMybooksModel> booksmodel;

	public MyBooksAdapter(Context mContext, List<TourMybooksModel> booksmodel)
	{
		super();
		this.mContext = mContext;
		this.booksmodel = booksmodel;
	}

	@Override
	public int getCount()
	{
		return booksmodel.size();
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

		MybooksViewHolder holder = null;
		TourMybooksModel bmodel = booksmodel.get(position);
		if (convertView == null)
		{
			holder = new MybooksViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.activity_mybooks_item, null);
			holder.tv_typename = (TextView) holder.v.findViewById(R.id.tv_typename);
			holder.tv_status = (TextView) holder.v.findViewById(R.id.tv_status);
			holder.v.setTag(holder);
		}
		else
		{
			holder = (MybooksViewHolder) convertView.getTag();
		}
		
		holder.tv_typename.setText(bmodel.getMainroute());
		// Only a state of exactly "1" shows the finished label; any other value, including an
		// empty string, shows the in-progress one. A null state throws here because equals is
		// called on it. Both branches set the text, so a recycled row's old label is always
		// replaced.
		if(bmodel.getState().equals("1")){
			holder.tv_status.setText("[制作完成]");
		}else{
			holder.tv_status.setText("[正在制作]");
		}
		return holder.v;
	}

	private class MybooksViewHolder
	{
		View v;
		ImageView mimageview;
		TextView tv_typename;
		TextView tv_status;
	}

}
