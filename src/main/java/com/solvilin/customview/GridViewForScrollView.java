/*
 * Replaces the height spec with AT_MOST and a huge size, shifted so it fits MeasureSpec's size
 * bits, so every row is measured and the enclosing ScrollView scrolls instead.
 */
package com.solvilin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView中的GridView，按全部行的高度测量
 */
public class GridViewForScrollView extends GridView {

	public GridViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
