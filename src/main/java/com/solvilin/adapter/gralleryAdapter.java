/*
 * Supplies a Gallery with an effectively endless strip of five travel-type images. getCount
 * reports Integer.MAX_VALUE, and every position is wrapped with modulo onto the images array, so
 * scrolling never reaches an end.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.solvilin.ui.R;

/**
 * 出行类型画廊，条目数无限，按下标取余循环显示
 */
public class gralleryAdapter extends BaseAdapter {
	private Context mContext;
	public int[] images = { R.drawable.family_trip, R.drawable.best_friends,
			R.drawable.business_trip, R.drawable.boney_holiday,
			R.drawable.travel_withparents };

	public gralleryAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Position 7 maps to 7 % 5 = 2, the business_trip drawable, while getItemId keeps the raw
		// position.
		return images[position % images.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// A recycled view already carries its layout params and scale type, so only its image
		// resource is reset.
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT,
					Gallery.LayoutParams.WRAP_CONTENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(images[position % images.length]);
		return imageView;
	}
}
