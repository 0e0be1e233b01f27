/*
 * Stand-in for the AMap SDK (not rebuilt): a camera change, a new zoom and/or a new centre.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
	final Float zoom;
	final LatLng target;

	CameraUpdate(Float zoom, LatLng target) {
		this.zoom = zoom;
		this.target = target;
	}
}
