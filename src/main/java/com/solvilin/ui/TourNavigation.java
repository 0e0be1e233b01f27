/*
 * Shows a map centred on a destination taken from the launching Intent and marks that point.
 * onCreate inflates the layout and forwards onCreate to the MapView before getting the AMap from
 * it; it then places the camera and the marker. The other lifecycle methods forward to the
 * MapView, so it resumes, pauses, saves state and releases resources along with the activity.
 */
package com.solvilin.ui;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.solvilin.constent.Const;

/**
 * 导航：在地图上标出目的地
 */
public class TourNavigation extends TourBaseActivity {
	private MapView mapView;
	private AMap aMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		mapView = (MapView) findViewById(R.id.navigationmap);
		// Must be forwarded before getMap, with the saved state, so the map can restore itself.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		InitViews();
	}

	@Override
	public void InitViews() {
		// A missing extra defaults to 0, so absent coordinates put the marker at latitude 0,
		// longitude 0.
		LatLng latlng = new LatLng(getIntent().getDoubleExtra(
				Const.IntentKey.IntentTourlatitude, 0), getIntent()
				.getDoubleExtra(Const.IntentKey.IntentTourlongitude, 0));
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
		// Zoom level 15 is applied after the centre move, so the target stays centred.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		aMap.addMarker(new MarkerOptions().position(latlng).title("目的地"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
