/*
 * Shows a paged list of tour entries filtered by two spinners, a destination and a theme, and
 * refreshes or extends that list with swipe gestures. Each request goes through
 * TourJxWhereForIdTask with a filter string and a page number. The onBackMessage methods parse the
 * JSON reply. They fill the spinners, replace or append to the list adapter, or show a tappable
 * failure overlay. The flags isload and isrefresh are set by whichever gesture or selection
 * started the request, and they decide how a reply is applied. The field count holds the page last
 * requested.
 */
package com.solvilin.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.solvilin.adapter.GlobalAdapter;
import com.solvilin.adapter.GlobalCountryAdapter;
import com.solvilin.adapter.GlobalCountryAddressAdapter;
import com.solvilin.customview.CustomSwipeRefreshLayout;
import com.solvilin.customview.GifView;
import com.solvilin.data.ImportData;
import com.solvilin.model.GlobalCountryAddressmodel;
import com.solvilin.model.GlobalCountrymodel;
import com.solvilin.model.TourJxModel;
import com.solvilin.network.TourJxWhereForIdTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourGlobalCotent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deprecated
 *
 */
@Deprecated
public class FragmentGlobal extends BaseFragment implements CustomSwipeRefreshLayout.OnRefreshListener,
		CustomSwipeRefreshLayout.OnLoadListener,AdapterView.OnItemClickListener {
	private ListView mlistglobal;
	private Spinner sp_countryar;
	private Spinner sp_countryaddressitemarr;
	private CustomSwipeRefreshLayout cs_swipe;
	private RelativeLayout rl_globalgiflayout;
	private GifView gifview;
	private GlobalCountryAdapter mSpcountryadapter;
	private GlobalCountryAddressAdapter mSpcountryaddressadapter;
	/**
	 * Item ids of the current destination and theme selections; spinneronitemaddress joins them
	 * into filter.
	 */
	private long country = 0;
	private long countryaddress = 0;
	private List<TourJxModel> jxmodels;
	private List<GlobalCountrymodel> globalcountrys;
	private List<GlobalCountryAddressmodel> globalcountryaddresss;
	/**
	 * Set to false after onBackMessage rebuilds the spinners. The next theme selection callback
	 * then only sets it back to true instead of querying, and later selections query.
	 */
	private boolean isfrist = true;
	/**
	 * The form is country id, "&", theme id. It starts with both ids as 0, the id SetContent gives
	 * the placeholder entries at the top of each spinner.
	 */
	private String filter = "0&0";

	private GlobalAdapter globaladapter;
	/**
	 * Stays null until SetContent first runs; onBackMessage(String, int) tests the theme list for
	 * null so the spinner data is parsed only once.
	 */
	private List<GlobalCountrymodel> globalcountrysall = null;
	private List<GlobalCountryAddressmodel> globalcountryaddresssall = null;

	private TourJxWhereForIdTask jxwhereforidtask;
	/**
	 * Page number of the last request, starting at 1; onLoad raises it and a swipe that gets no
	 * data lowers it again.
	 */
	private int count = 1;
	/**
	 * When true, a successful reply is appended to the adapter rather than replacing it.
	 */
	private boolean isload = false;
	/**
	 * True when a swipe gesture started the request. A reply without status "1" then keeps the
	 * current rows and only shows a toast.
	 */
	private boolean isrefresh = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_global, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InitViews();
		InitListener();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void InitViews() {
		super.InitViews();

		gifview = (GifView) getView().findViewById(R.id.gifview);
		rl_globalgiflayout = (RelativeLayout) getView().findViewById(
				R.id.rl_globalgiflayout);
		mlistglobal = (ListView) getView().findViewById(R.id.lv_globallistview);
		sp_countryar = (Spinner) getView().findViewById(R.id.sp_countryitemarr);
		sp_countryaddressitemarr = (Spinner) getView().findViewById(
				R.id.sp_countryaddressitemarr);
		cs_swipe = (CustomSwipeRefreshLayout) getView().findViewById(
				R.id.cs_swipe);
		cs_swipe.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		cs_swipe.setColorSchemeResourcesBottom(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Shows the spinner for the first request, which is started below with filter "0&0" and
		// page 1.
		cs_swipe.setRefreshing(true);

		cs_swipe.setOnRefreshListener(this);
		cs_swipe.setOnLoadListener(this);

		jxwhereforidtask = new TourJxWhereForIdTask(this, 2);
		jxwhereforidtask.execute(filter, String.valueOf(count));
	}

	@Override
	public void InitListener() {
		super.InitListener();
		sp_countryar.setOnItemSelectedListener(new spinneronitem());
		sp_countryaddressitemarr.setOnItemSelectedListener(new  spinneronitemaddress());

	}

	public void setAdapter() {
		globaladapter = new GlobalAdapter(getActivity(), jxmodels);
		mlistglobal.setAdapter(globaladapter);
		mlistglobal.setDividerHeight(0);
		mlistglobal.setOnItemClickListener(this) ;
	}

	public void ActionGloBalContent(String key) {
		startActivity(new Intent(this.getActivity(), TourGlobalCotent.class)
				.putExtra("com.Solvilin.ui.main.jx.key", key));
	}

	public void SetContent() {
		// Builds each spinner list from a placeholder with id "0" ("目的地", destination; "主题",
		// theme) followed by the parsed entries. It binds only the destination spinner; the theme
		// spinner gets its adapter in spinneronitem. It needs globalcountrys and
		// globalcountryaddresss to be set first.
		GlobalCountrymodel globalmodel = new GlobalCountrymodel();
		globalmodel.setClassification_fatherID("0");
		globalmodel.setClassification_name("目的地");
		globalmodel.setClassification_id("0");

		GlobalCountryAddressmodel globaladdressmodel = new GlobalCountryAddressmodel();
		globaladdressmodel.setClassification_fatherID("0");
		globaladdressmodel.setClassification_name("主题");
		globaladdressmodel.setClassification_id("0");

		globalcountrysall = new ArrayList<GlobalCountrymodel>();
		globalcountrysall.add(globalmodel);

		globalcountryaddresssall = new ArrayList<GlobalCountryAddressmodel>();
		globalcountryaddresssall.add(globaladdressmodel);

		for (int i = 0; i < globalcountrys.size(); i++) {
			globalcountrysall.add(globalcountrys.get(i));
		}

		for (int i = 0; i < globalcountryaddresss.size(); i++) {
			globalcountryaddresssall.add(globalcountryaddresss.get(i));
		}

		mSpcountryadapter = new GlobalCountryAdapter(instance, globalcountrysall);
		sp_countryar.setAdapter(mSpcountryadapter);
	}

	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		// Both indicators stop before parsing, so neither keeps spinning whatever the reply holds.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		try {
			JSONObject objdata = new JSONObject(result);
			if (objdata.getString("status").equals("1")) {
				String value = objdata.getString("value");
				String classification = objdata.getString("classification");
				String theme = objdata.getString("theme");
				jxmodels = ImportData.setTourJxModelsContenxt(value);
				globalcountrys = ImportData
						.setGlobalCountrymodelContent(classification);
				globalcountryaddresss = ImportData
						.setGlobalCountryAddressmodelContent(theme);
				SetContent();
				isfrist = false;
				loadSuccess();

				if (isload) {
					globaladapter.AddDatas(jxmodels);
				} else {
					setAdapter();
				}
				// Scrolls to the first row of the new batch. With 20 rows after appending 10, it
				// moves to position 10. After a replace, count minus size is 0.
				mlistglobal.setSelection(globaladapter.getCount()- jxmodels.size());

			} else {
				// After a swipe with no data, the list is kept. The decrement undoes onLoad's
				// increment, so the next pull asks for the same page again.
				if (isrefresh) {
					ToastDialog("亲,没有更多数据了！");
					if (count > 1) {
						count--;
					}
				} else {
					// A filter or initial query with no data empties the list and shows the retry
					// overlay.
					mlistglobal.setAdapter(null);
					loadFaild();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n" + e);
			loadFaild();
		} catch (NullPointerException n){
			n.printStackTrace();
			loadFaild();
		}
	}

	/**
	 * Handles a reply like onBackMessage(String). It parses spinner data only when not appending
	 * and only while the spinners were never built, so later pages and refreshes keep the
	 * selections. Unlike the other method, a JSON error here also empties the list.
	 */
	public void onBackMessage(String result, int type) {

		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		try {
			JSONObject objdata = new JSONObject(result);
			if (objdata.getString("status").equals("1")) {
				String value = objdata.getString("value");

				jxmodels = ImportData.setTourJxModelsContenxt(value);
				loadSuccess();
				if (isload) {
					globaladapter.AddDatas(jxmodels);
				} else {
					if (globalcountryaddresssall == null) {
						String classification = objdata
								.getString("classification");
						String theme = objdata.getString("theme");
						globalcountrys = ImportData
								.setGlobalCountrymodelContent(classification);
						globalcountryaddresss = ImportData
								.setGlobalCountryAddressmodelContent(theme);
						SetContent();
					}

					setAdapter();
				}
				mlistglobal.setSelection(globaladapter.getCount()- jxmodels.size());
			} else {
				if (isrefresh) {
					ToastDialog("亲,没有更多数据了！");
					if (count > 1) {
						count--;
					}
				} else {
					mlistglobal.setAdapter(null);
					loadFaild();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n解析错误:" + e);
			mlistglobal.setAdapter(null);
			loadFaild();
		} catch (NullPointerException n){
			n.printStackTrace();
			loadFaild();
		}
	}

	/**
	 * Failure overlay: tapping it retries page 1 with the current filter, replacing the list.
	 */
	public void loadFaild() {
		gifview.setMovieResource(R.raw.yangtuo_loading);
		gifview.setMovieTimeForever(true);

		rl_globalgiflayout.setVisibility(View.VISIBLE);
		rl_globalgiflayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isload = false;
				count = 1;
				jxwhereforidtask = new TourJxWhereForIdTask(FragmentGlobal.this,
						1);
				jxwhereforidtask.execute(filter, "1");
			}
		});

	}

	public void loadSuccess() {
		gifview.setMovieResource(R.raw.yangtuo_loading);
		gifview.setPaused(false);
		rl_globalgiflayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoad() {
		// Requests the next page for the current filter and appends it. Because isrefresh is true,
		// an empty reply rolls count back rather than clearing the list.
		isrefresh = true;
		isload = true;
		count++;
		jxwhereforidtask = new TourJxWhereForIdTask(this, 1);
		jxwhereforidtask.execute(filter, String.valueOf(count));

	}

	@Override
	public void onRefresh() {
		// Restarts from page 1 and replaces the adapter, while a reply without data keeps the old
		// rows.
		isrefresh = true;
		isload = false;
		count = 1;
		jxwhereforidtask = new TourJxWhereForIdTask(this, 1);
		jxwhereforidtask.execute(filter, "1");

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // The adapter's item id, as text, is the key the detail screen receives.
		 ActionGloBalContent(String.valueOf(globaladapter.getItemId(position)));
	}

	class spinneronitem implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Rebuilding the theme adapter on every destination change resets the theme spinner.
			// Its listener then sees a new selection and issues the query with the new country.
			country = mSpcountryadapter.getItemId(arg2);
			mSpcountryaddressadapter = new GlobalCountryAddressAdapter(instance,globalcountryaddresssall);
			sp_countryaddressitemarr.setAdapter(mSpcountryaddressadapter);
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) { 
			ToastDialog("===onNothingSelected===>");

		}
	}
	
	class spinneronitemaddress implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
		 countryaddress = mSpcountryaddressadapter.getItemId(arg2);
         // With country 3 and theme 7 the filter becomes "3&7".
         filter=country+"&"+countryaddress;
         // The first callback after onBackMessage rebuilt the spinners only re-arms isfrist; the
         // callbacks after it query page 1.
         if(isfrist){
        	 isrefresh=false;
     		 isload = false;
     		cs_swipe.setRefreshing(true);
     		 count=1;
     		// With isload false the reply replaces the list. With isrefresh false, a reply without
     		// data clears it and shows the overlay.
     		jxwhereforidtask = new TourJxWhereForIdTask(FragmentGlobal.this,1);
    		 jxwhereforidtask.execute(filter, String.valueOf(count));
         } else {
        	 isfrist = true;
         }
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
			ToastDialog("===onNothingSelected===>");

		}
	}

}
