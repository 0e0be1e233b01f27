/*
 * Works like the country adapter, but over GlobalCountryAddressmodel entries: it shows their
 * classification names in spinner_jx_item rows reused through a tagged holder. Each row's id is
 * the classification id parsed as a long.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvilin.model.GlobalCountryAddressmodel;
import com.solvilin.ui.R;

import java.util.List;

public class GlobalCountryAddressAdapter extends BaseAdapter {
	private Context mContext;
	private List<GlobalCountryAddressmodel> globalcountrys;

	public GlobalCountryAddressAdapter(Context mContext,
			List<GlobalCountryAddressmodel> globalcountrys) {
		this.mContext = mContext;
		this.globalcountrys = globalcountrys;
	}

	@Override
	public int getCount() {
		return globalcountrys.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// "12" parses to 12; a null or non-numeric classification id makes Long.parseLong throw
		// NumberFormatException.
		return Long.parseLong(globalcountrys.get(position)
				.getClassification_id());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GlobalCountryAddressmodel model = globalcountrys.get(position);
		ViewHolder holder = null;
		// A new row is inflated only when no recycled view is passed in; otherwise the holder
		// comes back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			holder.v = LayoutInflater.from(mContext).inflate(
					R.layout.spinner_jx_item, null);
			holder.tv_name = (TextView) holder.v.findViewById(R.id.tv_name);
			holder.v.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(model.getClassification_name());
		return holder.v;
	}

	class ViewHolder {
		View v;
		TextView tv_name;
	}
}
