/*
 * Shows TourMessageModel entries as rows with a bracketed title, a body and a time, and lets more
 * entries be appended in batches. AddDatas adds to the same list that getCount and getView read,
 * then asks the view to redraw. getView reuses rows through a holder kept in the tag and sets all
 * three texts on each call.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvilin.model.TourMessageModel;
import com.solvilin.ui.R;

import java.util.List;

/**
 * 消息
 *
 */
public class TourMessageAdapter extends BaseAdapter
{
	private Context mContext;
	private List<TourMessageModel> messages;

	public TourMessageAdapter(Context mContext, List<TourMessageModel> messages)
	{
		super();
		this.mContext = mContext;
		this.messages = messages;
	}
	
	/**
	 * Appends in place, so the constructor's list must be modifiable; a null batch leaves both the
	 * list and the view untouched.
	 */
	public void AddDatas(List<TourMessageModel> model){
		if(model != null){
			messages.addAll(model);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return messages.size();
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
		MessageHolder holder = null;
		TourMessageModel messagemodel = messages.get(position);
		if (convertView == null)
		{
			holder = new MessageHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.message_item, null);
			holder.tv_message = (TextView) holder.v.findViewById(R.id.tv_message);
			holder.tv_content = (TextView) holder.v.findViewById(R.id.tv_content);
			holder.tv_datetime = (TextView) holder.v.findViewById(R.id.tv_datetime);
			holder.v.setTag(holder);
		}
		else
		{
			holder = (MessageHolder) convertView.getTag();
		}

		// The name is wrapped in full-width brackets; a null name appears as 【null】 because string
		// concatenation turns null into the text "null".
		holder.tv_message.setText("【"+messagemodel.getMessage_name()+"】");
		holder.tv_content.setText( messagemodel.getMessage_content());
		// The time is shown exactly as the model returns it; no formatting is applied here.
		holder.tv_datetime.setText(messagemodel.getMessage_time());

		return holder.v;
	}

	private class MessageHolder
	{
		View v;
		TextView tv_message;
		TextView tv_content;
		TextView tv_datetime;
	}
}
