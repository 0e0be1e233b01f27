/*
 * Stand-in for the AMap SDK (not rebuilt): makes marker icons, a dot coloured by hue.
 */
package com.amap.api.maps.model;

import android.graphics.Color;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(Color.HSVToColor(new float[] { hue, 1f, 1f }));
	}
}
