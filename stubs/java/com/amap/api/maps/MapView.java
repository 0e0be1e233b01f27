/*
 * Stand-in for the AMap SDK (not rebuilt): no map tiles; draws its markers as coloured dots
 * on a plain background, reports clicks on them, and shows one info window above its marker.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius = 6 * getResources().getDisplayMetrics().density;
	private View infoView;
	private Marker infoMarker;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(0xFFE8E4D8);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public AMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	void showInfoView(View view, final Marker marker) {
		if (infoView != null) {
			removeView(infoView);
		}
		infoView = view;
		infoMarker = marker;
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map.infoWindowClickListener != null) {
					map.infoWindowClickListener.onInfoWindowClick(marker);
				}
			}
		});
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (infoView != null) {
			// The info window sits centred just above its marker's dot.
			Point p = map.getProjection().toScreenLocation(infoMarker.getPosition());
			int w = infoView.getMeasuredWidth();
			int h = infoView.getMeasuredHeight();
			int bottomY = p.y - (int) radius;
			infoView.layout(p.x - w / 2, bottomY - h, p.x - w / 2 + w, bottomY);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Projection projection = map.getProjection();
		for (Marker m : map.markers) {
			Point p = projection.toScreenLocation(m.getPosition());
			paint.setColor(m.getColor());
			canvas.drawCircle(p.x, p.y, radius, paint);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(p.x, p.y, radius / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Projection projection = map.getProjection();
			for (Marker m : map.markers) {
				Point p = projection.toScreenLocation(m.getPosition());
				if (Math.hypot(event.getX() - p.x, event.getY() - p.y) <= radius * 3) {
					// A listener returning false leaves the default: show the marker's info window.
					if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(m)) {
						m.showInfoWindow();
					}
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
