/*
 * Stand-in for the AMap SDK (not rebuilt): a marker icon, here only the colour of its dot.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
	final int color;

	BitmapDescriptor(int color) {
		this.color = color;
	}
}
