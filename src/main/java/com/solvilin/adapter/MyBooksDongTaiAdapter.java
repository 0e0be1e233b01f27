/*
 * Shows each BooksDongTaiModel step as a row with a type icon, a type name, and either a done
 * label or a progress bar. getView looks up the entry at the position and reuses or inflates a row
 * through the holder kept in the view's tag. It then sets every view on each call, so nothing
 * carries over from the entry the row showed before.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvilin.model.BooksDongTaiModel;
import com.solvilin.ui.R;

import java.util.List;

//我的订制详细界面的适配器
public class MyBooksDongTaiAdapter extends BaseAdapter{
	private Context mContext;
	private List<BooksDongTaiModel> booksdongtaimodel;

	public MyBooksDongTaiAdapter(Context mContext, List<BooksDongTaiModel> booksdongtaimodel)
	{
		super();
		this.mContext = mContext;
		this.booksdongtaimodel = booksdongtaimodel;
	}
	
	@Override
	public int getCount() {
		return booksdongtaimodel.size();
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
		MybooksDongTaiViewHolder holder = null;
		BooksDongTaiModel bookdongtai = booksdongtaimodel.get(position);
		if (convertView == null)
		{
			holder = new MybooksDongTaiViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.activity_mybooks_dongtai_item, null);
			holder.mimageview = (ImageView) holder.v.findViewById(R.id.iv_icon);
			holder.tv_typename = (TextView) holder.v.findViewById(R.id.tv_typename);
			holder.tv_status = (TextView) holder.v.findViewById(R.id.tv_status);
			// The bar is kept in the holder so its visibility can be switched each time the row is
			// reused.
			holder.progress = (ProgressBar) holder.v.findViewById(R.id.progress);
			holder.v.setTag(holder);
		}
		else
		{
			holder = (MybooksDongTaiViewHolder) convertView.getTag();
		}
		
		// getTypeicon must return a drawable resource id, because it goes straight to
		// setImageResource.
		holder.mimageview.setImageResource(bookdongtai.getTypeicon());
		holder.tv_typename.setText(bookdongtai.getTypename());
		
		//如果是这个条目已经制作好了则隐藏进度条
		if(bookdongtai.getStatus().equals("1")){
			// Only a status of exactly "1" counts as done, and a null status throws on equals.
			// GONE, unlike INVISIBLE, also removes the bar's space from the row layout.
			holder.tv_status.setText("[完成]");
			holder.progress.setVisibility(View.GONE);
		}else{
			// The label is cleared and the bar shown again because a recycled row may carry them
			// from a finished item.
			holder.tv_status.setText("");
			holder.progress.setVisibility(View.VISIBLE);
		}
		
		return holder.v;
	}
	
	private class MybooksDongTaiViewHolder
	{
		View v;
		ImageView mimageview;
		TextView tv_typename;
		TextView tv_status;
		ProgressBar progress;
	}
}
