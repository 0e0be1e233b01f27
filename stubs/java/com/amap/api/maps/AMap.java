/*
 * Stand-in for the AMap SDK (not rebuilt): keeps the markers, the camera (centre, zoom) and
 * the listeners of one MapView, which draws them.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public class AMap implements Marker.Host {
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final MapView mapView;
	final ArrayList<Marker> markers = new ArrayList<Marker>();
	private LatLng centre = new LatLng(0, 0);
	private float zoom = 10;
	private InfoWindowAdapter infoWindowAdapter;
	OnMarkerClickListener markerClickListener;
	OnInfoWindowClickListener infoWindowClickListener;

	AMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		if (update.target != null) {
			centre = update.target;
		}
		mapView.requestLayout();
		mapView.invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		mapView.invalidate();
		return marker;
	}

	/** moveToCenter centres the camera on the first marker. */
	public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
		ArrayList<Marker> added = new ArrayList<Marker>();
		for (MarkerOptions o : options) {
			added.add(addMarker(o));
		}
		if (moveToCenter && !added.isEmpty()) {
			moveCamera(CameraUpdateFactory.changeLatLng(added.get(0).getPosition()));
		}
		return added;
	}

	public Projection getProjection() {
		return new Projection(centre, zoom, mapView.getWidth(), mapView.getHeight());
	}

	@Override
	public void markerChanged(Marker marker) {
		mapView.requestLayout();
		mapView.invalidate();
	}

	@Override
	public void showInfoWindow(Marker marker) {
		if (infoWindowAdapter == null) {
			return;
		}
		View view = infoWindowAdapter.getInfoWindow(marker);
		if (view == null) {
			view = infoWindowAdapter.getInfoContents(marker);
		}
		if (view != null) {
			mapView.showInfoView(view, marker);
		}
	}
}
