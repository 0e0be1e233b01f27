/*
 * Frame layout that watches vertical swipes over its first child without consuming them.
 * Touch-down records the start point and whether the child can still scroll up or down, and
 * touch-up decides whether to start a refresh or a load. Starting either one sets a flag that
 * makes dispatchDraw paint a colour bar over the children. The flag stays set until the owner
 * calls setRefreshing(false) or setLoading(false), and no new swipe is acted on while either flag
 * is set.
 */
package com.solvilin.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着一个列表：列表在顶部时下拉刷新，列表到底时上拉加载更多。
 * 刷新时顶部、加载时底部显示一条彩色进度条。
 */
public class CustomSwipeRefreshLayout extends FrameLayout {
	// 触发刷新/加载需要拖动的距离(dp)
	private static final int PULL_DISTANCE = 50;
	// 进度条高度(dp)
	private static final int BAR_HEIGHT = 4;

	private OnRefreshListener mRefreshListener;
	private OnLoadListener mLoadListener;
	private boolean mRefreshing;
	private boolean mLoading;
	private int[] mTopColors = { Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY };
	private int[] mBottomColors = { Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY };
	private final Paint mPaint = new Paint();
	private float mDownY;
	private boolean mAtTop;
	private boolean mAtBottom;
	private float mDensity;

	public CustomSwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mRefreshListener = listener;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		mLoadListener = listener;
	}

	/**
	 * 顶部进度条的颜色，参数为颜色资源id
	 */
	public void setColorScheme(int colorRes1, int colorRes2, int colorRes3,
			int colorRes4) {
		mTopColors = getColors(colorRes1, colorRes2, colorRes3, colorRes4);
		invalidate();
	}

	/**
	 * 底部进度条的颜色，参数为颜色资源id
	 */
	public void setColorSchemeResourcesBottom(int colorRes1, int colorRes2,
			int colorRes3, int colorRes4) {
		mBottomColors = getColors(colorRes1, colorRes2, colorRes3, colorRes4);
		invalidate();
	}

	private int[] getColors(int... colorRes) {
		int[] colors = new int[colorRes.length];
		for (int i = 0; i < colorRes.length; i++) {
			// Each argument is a colour resource id resolved through getResources, not a colour
			// value.
			colors[i] = getResources().getColor(colorRes[i]);
		}
		return colors;
	}

	public void setRefreshing(boolean refreshing) {
		mRefreshing = refreshing;
		invalidate();
	}

	public void setLoading(boolean loading) {
		mLoading = loading;
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View target = getChildCount() > 0 ? getChildAt(0) : null;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			// Both edge checks are made once, at touch-down; with no child, both edges count as
			// reached.
			mAtTop = target == null || !target.canScrollVertically(-1);
			mAtBottom = target == null || !target.canScrollVertically(1);
			break;
		case MotionEvent.ACTION_UP:
			float dy = ev.getY() - mDownY;
			// The threshold is 50 dp in pixels, e.g. 150 px at density 3, and a move of exactly
			// that length does not trigger.
			float distance = PULL_DISTANCE * mDensity;
			if (mRefreshing || mLoading) {
				break;
			}
			if (dy > distance && mAtTop && mRefreshListener != null) {
				// The flag is set before the listener runs, so a listener that finishes at once
				// can clear it straight away.
				setRefreshing(true);
				mRefreshListener.onRefresh();
			} else if (dy < -distance && mAtBottom && mLoadListener != null) {
				setLoading(true);
				mLoadListener.onLoad();
			}
			break;
		}
		// Every event still reaches super, so the child keeps scrolling normally.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int barHeight = (int) (BAR_HEIGHT * mDensity);
		if (mRefreshing) {
			drawBar(canvas, mTopColors, 0);
		}
		if (mLoading) {
			drawBar(canvas, mBottomColors, getHeight() - barHeight);
		}
	}

	private void drawBar(Canvas canvas, int[] colors, int top) {
		int barHeight = (int) (BAR_HEIGHT * mDensity);
		// The width is split evenly, e.g. 1080 px over four colours gives 270 px segments.
		float part = (float) getWidth() / colors.length;
		for (int i = 0; i < colors.length; i++) {
			mPaint.setColor(colors[i]);
			canvas.drawRect(i * part, top, (i + 1) * part, top + barHeight, mPaint);
		}
	}
}
