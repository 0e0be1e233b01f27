/*
 * Shows one itinerary entry, a TreeDayContentModel read from an Intent extra, as icon-and-text
 * rows above an AMap view with one marker. onCreate wires the MapView and then calls initViews,
 * setMore, initListener and addMarkeToMap in that order. initViews must run first because it sets
 * daymodel and mlatlng, which the later steps read. Clicking the marker bounces it through
 * jumpPoint. Clicking its info window opens TourNavigation with mlatlng, and getInfoWindow draws
 * that window with a red title. Lifecycle callbacks are forwarded to the MapView.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.constent.Const.TreeType;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.utils.ImageLoadUtil;
import com.solvilin.utils.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the details of one itinerary item together with its map location.
 */
public class TourScnecspotContent extends TourBaseActivity implements
		AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter
{
	private TitlebarRelativeView titlebar;
	private LinearLayout ll_content;
	private ImageView iv_imageaddress;
	private MapView mapView;
	public DisplayImageOptions options;// image loading options
	private TreeDayContentModel daymodel;
	private TextView tv_address;
	private AMap aMap;
	/**
	 * Shared by the marker, the camera, the bounce target and the navigation extras. It is (0,0)
	 * when no coordinates could be read.
	 */
	private LatLng mlatlng;
	/**
	 * The only marker added. onMarkerClick compares against it and getInfoWindow renders it.
	 */
	private Marker marker2;
	private MarkerOptions markerOption;
	private ScrollView mScrollView;
	/**
	 * Each icon array has six entries and is indexed in step with the six texts in setMore. Slots
	 * 0–2 and 5 are the same in every set; slots 3 and 4 differ by category.
	 */
	private int[] airplneimageids =
	{ R.drawable.touraddress, R.drawable.toursummary, R.drawable.tourtime,
			R.drawable.tourman, R.drawable.tourluggage, R.drawable.tourtips };

	private int[] trianimageids =
	{ R.drawable.touraddress, R.drawable.toursummary, R.drawable.tourtime,
			R.drawable.tourdistance, R.drawable.tourman, R.drawable.tourtips };
	private int[] srnicspotimageids =
	{ R.drawable.touraddress, R.drawable.toursummary, R.drawable.tourtime,
			R.drawable.tourscnecspot, R.drawable.tourticket,
			R.drawable.tourtips };

	private int[] hotelimageids =
	{ R.drawable.touraddress, R.drawable.toursummary, R.drawable.tourtime,
			R.drawable.tourroom, R.drawable.tourfood, R.drawable.tourtips };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		titlebar = ((TitlebarRelativeView) findViewById(R.id.titlebar));
		titlebar.setTitleName("\u5185\u5bb9\u8be6\u60c5");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		mapView = (MapView) findViewById(R.id.mv_mapview);
		// The MapView must get its onCreate call before getMap is used.
		mapView.onCreate(savedInstanceState);
		if (aMap == null)
		{
			aMap = mapView.getMap();
			aMap.setInfoWindowAdapter(this);
		}
		initViews();
		setMore();
		initListener();
		addMarkeToMap();
	}

	private void initViews()
	{
		mScrollView = (ScrollView) findViewById(R.id.sl_scrollview);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logotitle)
				.showImageForEmptyUri(R.drawable.logotitle)
				.showImageOnFail(R.drawable.logotitle).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();
		Intent intentdata = getIntent();
		// A null model or a null coordinate string raises NullPointerException, which is caught
		// below so mlatlng becomes (0,0). For example, "30.5" and "114.3" give LatLng(30.5,
		// 114.3).
		if (intentdata != null)
		{
			daymodel = (TreeDayContentModel) intentdata
					.getSerializableExtra("com.solvilin.ui.scnecspotcontent.key");
			try
			{
				if (!TextUtils.isNull(daymodel.getLatitude()))
				{
					mlatlng = new LatLng(Double.parseDouble(daymodel
							.getLatitude()), Double.parseDouble(daymodel
							.getLongitude()));
				} else
				{
					mlatlng = new LatLng(0, 0);
				}
				System.out.println("\u5750\u6807=======\u300b" + mlatlng);
			} catch (NullPointerException n)
			{
				n.printStackTrace();
				mlatlng = new LatLng(0, 0);
			}

		}
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		iv_imageaddress = (ImageView) findViewById(R.id.iv_imageaddress);
		tv_address = (TextView) findViewById(R.id.tv_address);
	}

	private void initListener()
	{
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
	}

	private void setMore()
	{
		// The index order matches the icon arrays.
		String[]texts =
		{ daymodel.getAddress(), // address
				daymodel.getContent(), // summary
				daymodel.getTime(), // time
				daymodel.getDestination(),// destination
				daymodel.getDetails().toString(),// details
				daymodel.getTips() // tips, replaced below
		};

		// Turn the bulleted tips into a numbered list
		String[] tips = daymodel.getTips().split("<Mybullet>\u2022</Mybullet>");
		String numberedtip ;
		String numberedtips ="";
		for (int i = 1; i < tips.length; i++)
		{
		    numberedtip = "("+(i)+")"+tips[i];
		    System.out.println("==========>"+numberedtip);
		    numberedtips = numberedtips + numberedtip ;
		}
		texts[5] = numberedtips;
		// Pick the icon set for the item's category
		int modelType = Integer.parseInt(daymodel.getCategory_id());
		switch (modelType)
		{

		case TreeType.AIRPLNE:// flight
			for (int i = 0; i < texts.length; i++)
			{
				ll_content.addView(IntemView(airplneimageids[i], texts[i]));
			}
			break;

		case TreeType.SCENICSPOT:// scenic spot
			for (int i = 0; i < texts.length; i++)
			{
				ll_content.addView(IntemView(srnicspotimageids[i], texts[i]));
			}
			break;

		case TreeType.HOTEL:// hotel
			for (int i = 0; i < texts.length; i++)
			{
				ll_content.addView(IntemView(hotelimageids[i], texts[i]));
			}
			break;

		// Any category not matched above gets the train icons.
		default:// train
			for (int i = 0; i < texts.length; i++)
			{
				ll_content.addView(IntemView(trianimageids[i], texts[i]));
			}
			break;
		}

		// Replaces the title set in onCreate with the destination.
		titlebar.setTitleName(daymodel.getDestination());
		tv_address.setText(daymodel.getDestination());
		try
		{
			// The image path is appended to a fixed host. A FileNotFoundException is only logged.
			ImageLoadUtil.Load("http://www.trip-service.example" + daymodel.getImages(),
					iv_imageaddress, options);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

	}

	/***
	 * Adds the item's marker to the map.
	 */
	void addMarkersToMap()
	{
		aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
		markerOption = new MarkerOptions();
		markerOption.position(mlatlng);
		markerOption.title(daymodel.getDestination() + "")
				.snippet(daymodel.getAddress() + "");
		markerOption.perspective(true);
		markerOption.draggable(true);
		markerOption.icon(BitmapDescriptorFactory
				.defaultMarker(240.0F));
		markerOption.setFlat(true);
		ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
		markerOptionlst.add(markerOption);
		List<Marker> markerlst = aMap.addMarkers(markerOptionlst, true);
		// Only one option is added, so index 0 is that marker.
		marker2 = markerlst.get(0);
		marker2.showInfoWindow();

	}

	private void addMarkeToMap()
	{
		// Zooms to level 8 first, then centers on mlatlng as a separate camera move.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(mlatlng));
		// Hue 240 is blue on the HSV wheel. The appended "" turns a null destination or address
		// into the text "null".
		marker2 = aMap.addMarker(new MarkerOptions()
				.position(mlatlng)
				.title(daymodel.getDestination() + "")
				.snippet(daymodel.getAddress() + "")
				.icon(BitmapDescriptorFactory
						.defaultMarker(240.0F))
				.perspective(true).draggable(true));

		// Opening the window calls this activity's getInfoWindow.
		marker2.showInfoWindow();
	}

	/**
	 * Plays a bounce animation on the marker.
	 * 
	 * @param marker
	 */
	public void jumpPoint(final Marker marker)
	{
		final Handler handler = new Handler();
		final long start = SystemClock.uptimeMillis();
		Projection proj = aMap.getProjection();
		// Screen y grows downward, so -50 places the start point 50 pixels above the target. It is
		// then converted back to a LatLng.
		Point startPoint = proj.toScreenLocation(mlatlng);
		startPoint.offset(0, -50);
		final LatLng startLatLng = proj.fromScreenLocation(startPoint);
		final long duration = 1500;
		final Interpolator interpolator = new BounceInterpolator();
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				long elapsed = SystemClock.uptimeMillis() - start;
				// Runs for about 1500 ms. The animation always ends at mlatlng, not at wherever
				// the dragged marker was.
				float t = interpolator.getInterpolation((float) elapsed
						/ duration);
				// Linear blend: t = 0 gives the raised start point and t = 1 gives the target.
				double lng = t * mlatlng.longitude + (1 - t)
						* startLatLng.longitude;
				double lat = t * mlatlng.latitude + (1 - t)
						* startLatLng.latitude;
				marker.setPosition(new LatLng(lat, lng));
				if (t < 1.0)
				{
					// About 16 ms per frame, roughly 60 frames a second, until t reaches 1.
					handler.postDelayed(this, 16);
				}
			}
		});
	}

	private View IntemView(int imageid, String strtext)
	{
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_scnecspotcontent_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.iv_image);
		TextView text = (TextView) view.findViewById(R.id.tv_contents);
		image.setImageResource(imageid);
		// Appending "" shows "null" for a null text instead of throwing.
		text.setText(strtext + "");
		return view;

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mapView.onResume();

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mapView.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mapView.onDestroy();
	}

	/***
	 * Bounces the item's marker when it is clicked.
	 */
	@Override
	public boolean onMarkerClick(Marker arg0)
	{
		if (arg0.equals(marker2))
		{
			if (aMap != null)
			{
				jumpPoint(arg0);
			}
		}
		// Returning false leaves the click unconsumed, so the map's default marker handling still
		// runs.
		return false;
	}

	/**
	 * Opens navigation to the item's coordinates.
	 */
	@Override
	public void onInfoWindowClick(Marker arg0)
	{
		Bundle bd = new Bundle();
		String Latitude = "com.Solvilin.ui.navigation.latitude.key",
		Longitude = "com.Solvilin.ui.navigation.longitude.key";
		// Sends mlatlng, not the marker's current position.
		bd.putDouble(Latitude, mlatlng.latitude);
		bd.putDouble(Longitude, mlatlng.longitude);
		startActivity(new Intent(instance, TourNavigation.class)
				.putExtras(bd));
	}

	@Override
	public View getInfoContents(Marker arg0)
	{
		// Null here leaves the whole window to getInfoWindow.
		return null;
	}

	@Override
	public View getInfoWindow(Marker arg0)
	{

		View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
		// Renders marker2 regardless of the marker passed in; they are the same while it is the
		// only marker.
		render(marker2, infoWindow);
		return infoWindow;
	}

	public void render(Marker marker, View view)
	{

		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null)
		{
			// Colors the whole title red; a null title leaves the field empty.
			SpannableString titleText = new SpannableString(title);
			titleText.setSpan(new ForegroundColorSpan(Color.RED), 0,
					titleText.length(), 0);
			titleUi.setText(titleText);

		} else
		{
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null)
		{
			SpannableString snippetText = new SpannableString(snippet);
			snippetUi.setText(snippetText);

		} else
		{
			snippetUi.setText("");
		}

	}

}
