/*
 * Stand-in for the AMap SDK (not rebuilt): a marker on the map; moving it redraws the map and
 * showInfoWindow asks the map to show its info window.
 */
package com.amap.api.maps.model;

import android.graphics.Color;

public class Marker {
	/** Set by the map that made this marker. */
	public interface Host {
		void markerChanged(Marker marker);

		void showInfoWindow(Marker marker);
	}

	private final Host host;
	private LatLng position;
	private final String title;
	private final String snippet;
	private final int color;

	public Marker(Host host, MarkerOptions options) {
		this.host = host;
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		color = options.icon != null ? options.icon.color : Color.RED;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		host.markerChanged(this);
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public int getColor() {
		return color;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}
}
