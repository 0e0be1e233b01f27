/*
 * Stand-in for the AMap SDK (not rebuilt): a linear mapping between degrees and view pixels,
 * the camera centre at the view's middle, 256 * 2^zoom pixels per 360 degrees.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
	private final LatLng centre;
	private final double scale;
	private final int midX;
	private final int midY;

	Projection(LatLng centre, float zoom, int width, int height) {
		this.centre = centre;
		scale = 256 * Math.pow(2, zoom) / 360;
		midX = width / 2;
		midY = height / 2;
	}

	public Point toScreenLocation(LatLng latLng) {
		return new Point((int) Math.round(midX + (latLng.longitude - centre.longitude) * scale),
				(int) Math.round(midY - (latLng.latitude - centre.latitude) * scale));
	}

	public LatLng fromScreenLocation(Point point) {
		return new LatLng(centre.latitude - (point.y - midY) / scale,
				centre.longitude + (point.x - midX) / scale);
	}
}
