/*
 * Supplies welcome pages, one per TourWelcomeModel, where each model chooses both the layout to
 * inflate and the image resource shown in it.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvilin.model.TourWelcomeModel;
import com.solvilin.ui.R;

import java.util.ArrayList;

/**
 *@ClassName:TreeLineWelcomeAdpater
 *@Description: (欢迎页面图片适配器)
 */
public class TreeLineWelcomeAdpater extends BaseAdapter {
	private Context context;
	private ArrayList<TourWelcomeModel> datas;
	/**
	 *@Description: (图片适配器构造函数)
	 */
	public TreeLineWelcomeAdpater(Context context,ArrayList<TourWelcomeModel> datas){
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the model itself, so callers can read a page's layout and image ids by position.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		TourWelcomeModel treelinemodel = datas.get(position);
		int layoutid = treelinemodel.getLayoutID();
		// A new LinearLayout is built on each call and the model's own layout is inflated into it,
		// so pages may use different layouts. Each such layout must contain iv_tourimageicon, or
		// setImageResource is called on null.
		view = new LinearLayout(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutid, (ViewGroup) view, true);
		ImageView imageview = (ImageView) view
				.findViewById(R.id.iv_tourimageicon);
		imageview.setImageResource(treelinemodel.getImageID());
		return view;
	}
}
