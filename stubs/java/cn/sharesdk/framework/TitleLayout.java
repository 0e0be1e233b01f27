/*
 * Stand-in for the ShareSDK page title bar (not rebuilt): a horizontal bar holding one title TextView.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
	private TextView tvTitle;

	public TitleLayout(Context context) {
		super(context);
		tvTitle = new TextView(context);
		addView(tvTitle);
	}

	public TextView getTvTitle() {
		return tvTitle;
	}
}
