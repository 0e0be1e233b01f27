/*
 * Shows a paged, pull-to-refresh list of hot items, cached in a local table, and opens an item's
 * detail screen on tap. The first page is requested once the views are built, and onBackMessage
 * parses each JSON reply string. A refresh resets the page counter to 1 and replaces both the
 * table and the adapter, while a load-more increments the counter and appends to the current
 * adapter. The count and isload fields tell onBackMessage which of these two paths it is serving,
 * and the GIF overlay shown by loadFaild lets the user retry the current page by tapping it.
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

import com.solvilin.adapter.HotAdapter;
import com.solvilin.customview.CustomSwipeRefreshLayout;
import com.solvilin.customview.GifView;
import com.solvilin.data.ImportData;
import com.solvilin.db.HotModelDB;
import com.solvilin.model.HotModel;
import com.solvilin.network.TourHotTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourHotHtml5Cotent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHot extends BaseFragment implements CustomSwipeRefreshLayout.OnRefreshListener,
		CustomSwipeRefreshLayout.OnLoadListener {
	private List<HotModel> hotmodels;

	private ListView lv_hot;
	private CustomSwipeRefreshLayout cs_swipe;
	private HotModelDB hotdb;
	private RelativeLayout rl_hotgiflayout;
	private GifView gifview;
	// Api请求下标
	private int count = 1;
	private HotAdapter hotadapter;
	/**
	 * True while the pending request is a load-more (set in onLoad) and false for a first load or
	 * refresh; onBackMessage reads it to choose append or replace.
	 */
	private boolean isload = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hot, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		hotdb = new HotModelDB();
		InitViews();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void InitViews() {
		lv_hot = (ListView) instance.findViewById(R.id.lv_hot);
		rl_hotgiflayout = (RelativeLayout) instance
				.findViewById(R.id.rl_hotgiflayout);
		gifview = (GifView) instance.findViewById(R.id.gifview);
		cs_swipe = (CustomSwipeRefreshLayout) instance
				.findViewById(R.id.cs_swipehot);

		cs_swipe.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		cs_swipe.setColorSchemeResourcesBottom(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		// The spinner is shown before the first request is sent and is stopped in onBackMessage.
		cs_swipe.setRefreshing(true);
		cs_swipe.setOnRefreshListener(this);
		cs_swipe.setOnLoadListener(this);

		// The adapter is first filled from the rows stored by the last successful refresh, so
		// cached items show while the request runs.
		SetAdapter();

		TourHotTask hottask = new TourHotTask(this);
		hottask.execute(count + "");

	}

	private void SetAdapter() {
		hotadapter = new HotAdapter(instance, hotdb.queryAll());
		lv_hot.setAdapter(hotadapter);
		lv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ActionIntentHot((HotModel) hotadapter.getItem(position));
			}
		});

	}

	@Override
	public void onBackMessage(String result) {
		// Both indicators are stopped before parsing, so they end even when the reply is bad.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		try {

			JSONObject objdata = new JSONObject(result);
			// Only status "1" carries data; any other status is treated as no more pages.
			if (objdata.getString("status").equals("1")) {
				String value = objdata.getString("value");
				hotmodels = ImportData.SetHotData(value);
				loadSuccess();
				// A first load or refresh replaces the stored rows with this page and rebuilds the
				// adapter from the table.
				if (!isload) {
					// 清空数据
					hotdb.ClearTable();
					for (int i = 0; i < hotmodels.size(); i++) {
						hotdb.AddData(hotmodels.get(i));
					}
					SetAdapter();
				} else {
					hotadapter.AddDatas(hotmodels);
				}
				// Scrolls to the first row of the new page: appending 10 rows to 20 gives 30 - 10
				// = 20.
				lv_hot.setSelection(hotadapter.getCount() - hotmodels.size());
			} else {
				ToastDialog("亲,没有更多数据了！");
				// A failed page after the first undoes the increment made in onLoad, so the next
				// load asks for the same page again; on page 1 the list is emptied and the retry
				// overlay is shown.
				if (count > 1) {
					count = count - 1;
				} else {
					lv_hot.setAdapter(null);
					loadFaild();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("亲,服务器连接失败,请检查网络或联系客服！\n" + e);
			lv_hot.setAdapter(null);
			// A parse failure resets to first-page replace mode, so a retry starts over.
			count = 1;
			isload = false;
			loadFaild();
		} catch (NullPointerException n) {
			n.printStackTrace();
			loadFaild();
		}
	}

	@Override
	public void onLoad() {
		// Advances to the next page and marks the reply as an append.
		count = count + 1;
		isload = true;
		TourHotTask hottask = new TourHotTask(this);
		hottask.execute(count + "");
	}

	@Override
	public void onRefresh() {
		count = 1;
		isload = false;
		TourHotTask hottask = new TourHotTask(this);
		hottask.execute(count + "");
	}

	private void ActionIntentHot(HotModel hotmodel) {
		startActivity(new Intent(instance, TourHotHtml5Cotent.class).putExtra(
				"com.solvilin.fragment.hot.key", hotmodel));
	}

	/**
	 * Tapping the overlay resends the current count and keeps the current isload mode.
	 */
	public void loadFaild() {
		gifview.setMovieResource(R.raw.yangtuo_loading);
		gifview.setMovieTimeForever(true);
		rl_hotgiflayout.setVisibility(View.VISIBLE);

		rl_hotgiflayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TourHotTask hottask = new TourHotTask(FragmentHot.this);
				hottask.execute(count + "");
			}
		});
	}

	public void loadSuccess() {
		gifview.setMovieResource(R.raw.yangtuo_loading);
		gifview.setPaused(false);
		rl_hotgiflayout.setVisibility(View.GONE);
	}
}
