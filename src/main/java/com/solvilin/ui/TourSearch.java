/*
 * Runs a paged keyword search and lists the results. Each text change that leaves a usable keyword
 * starts a TourJxWhereForLikeTask for page 1, and pulling up starts one for the next page with the
 * same text. The task replies through onBackMessage, which parses the JSON and either rebuilds the
 * adapter or appends to it, then hides or shows the retry animation. countpage, isload and
 * isrefresh are shared by the watcher, onLoad, onBackMessage and the retry tap, so each path sets
 * them before it starts a task. Tapping a row opens the detail screen with that row's id.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilin.adapter.GlobalAdapter;
import com.solvilin.customview.CustomSwipeRefreshLayout;
import com.solvilin.customview.GifView;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourJxModel;
import com.solvilin.network.TourJxWhereForLikeTask;
import com.solvilin.utils.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * The class TourSearch.java's implementation：后台搜索
 */
public class TourSearch extends TourBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,CustomSwipeRefreshLayout.OnLoadListener,CustomSwipeRefreshLayout.OnRefreshListener{
	
	private EditText et_search;
	private TextView tv_cancel;
	private ListView lv_searchlistview;
	private GlobalAdapter globaladapter;
	private List<TourJxModel> jxmodels;
	private TourJxWhereForLikeTask tourjxwhereforliketask;
	private GifView gifview;
	private RelativeLayout rl_globalgiflayout;
	private CustomSwipeRefreshLayout cs_swipe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchbar);
		InitViews();
	}
	
	
	/* (non-Javadoc)
	 * @see com.solvilin.ui.TourBaseActivity#InitViews()
	 */
	@Override
	public void InitViews() {
		gifview = (GifView) findViewById(R.id.gifview);
		rl_globalgiflayout = (RelativeLayout) findViewById(R.id.rl_globalgiflayout);
		cs_swipe = (CustomSwipeRefreshLayout) findViewById(R.id.cs_swipe);
		cs_swipe.setColorSchemeResourcesBottom(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
		// A pull-down only turns the indicators off (see onRefresh), while a pull-up calls onLoad
		// to fetch the next page.
		cs_swipe.setOnRefreshListener(this);
 		cs_swipe.setOnLoadListener(this);
		
		
		et_search = (EditText) findViewById(R.id.et_search);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		// The watcher uses cs_swipe, so cs_swipe must be bound before any text can change.
		et_search.addTextChangedListener(watcher);
		lv_searchlistview = (ListView) findViewById(R.id.lv_searchlistview);
		tv_cancel.setOnClickListener(this);
	}
	
	
	/* (non-Javadoc)
	 * @see com.solvilin.ui.TourBaseActivity#setAdapter()
	 */
	@Override
	public void setAdapter() {
		// A new adapter is built over the current jxmodels, which drops any earlier pages;
		// onBackMessage uses it for every reply that is not a load-more.
		globaladapter = new GlobalAdapter(instance, jxmodels);
		lv_searchlistview.setAdapter(globaladapter);
		lv_searchlistview.setDividerHeight(0);
		lv_searchlistview.setOnItemClickListener(this);	
	}
	
	
	TextWatcher watcher=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String keyword = String.valueOf(s).trim();
			// Only a keyword that passes TextUtils.isNull starts a search; otherwise the current
			// list stays as it is.
			if (!TextUtils.isNull(keyword)) {
				cs_swipe.setRefreshing(true);
				// A new keyword starts a fresh result set: clearing isload makes the reply replace
				// the adapter, and clearing isrefresh makes an empty reply count as "no results"
				// rather than "no more pages".
				isrefresh = false;
				isload = false;
				countpage = 1;
				tourjxwhereforliketask = new TourJxWhereForLikeTask(TourSearch.this);
				tourjxwhereforliketask.execute(keyword,String.valueOf(countpage));
			}
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	};


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;

		default:
			break;
		}
		
	}


	/* (non-Javadoc)
	 * @see com.solvilin.ui.TourBaseActivity#onBackMessage(java.lang.String)
	 */
	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		// Both indicators are turned off before any parsing, so neither keeps spinning whichever
		// branch or catch follows.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		JSONObject objdata;
		try {
			objdata = new JSONObject(result);
			// Status "1" means rows came back; the rows are in the "value" string and ImportData
			// turns them into models.
			if (objdata.getString("status").equals("1")) {
				String value = objdata.getString("value");
				jxmodels = ImportData.setTourJxModelsContenxt(value);
				loadSuccess();
				// A load-more reply is appended to the existing adapter; any other reply replaces
				// the list with a new adapter.
				if (isload) {
					globaladapter.AddDatas(jxmodels);
				}else{
					setAdapter();
				}
				// If AddDatas grows the count by the page size, then with 20 rows shown and 10
				// appended the count is 30 and the selection goes to index 20, the first new row;
				// for a new adapter the count equals the page size, so the selection is 0.
				lv_searchlistview.setSelection(globaladapter.getCount() - jxmodels.size());//listview的焦点停在新加载的第一个item上
				
			}else{
				// After a load-more, a non-"1" status means there is no further page, so the
				// counter steps back; e.g. a failed request for page 3 leaves countpage at 2, and
				// the next pull-up asks for page 3 again. It never goes below 1.
				if (isrefresh) {
					ToastDialog("亲,没有更多数据了！");
					if (countpage >1) {
						countpage--;
					}
				}else{
					// For a new search, a non-"1" status empties the list and shows the retry
					// animation.
					lv_searchlistview.setAdapter(null);
					loadFaild();
				}
			}
		} catch (JSONException  e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n"+e);
			lv_searchlistview.setAdapter(null);
			// The list is cleared, so a retry starts again from page 1.
			isrefresh = false;
			isload = false;
			countpage = 1;
			loadFaild();
		}catch (NullPointerException n) {
			n.printStackTrace();
			loadFaild();
		}
	}

	/* item  点击
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's item id for the tapped position is passed on as a string key.
		ActionGloBalContent(String.valueOf(globaladapter.getItemId(position)));
		
	}
	
	/**
	 * 进入环球详情
	 * @param key
	 */
	public void ActionGloBalContent(String key){
		// The key travels under this exact extra name, so the receiving screen must read the same
		// name.
		startActivity(new Intent(instance,TourGlobalCotent.class).putExtra("com.Solvilin.ui.main.jx.key",key));
	}

	/**
	 * countpage is the 1-based page sent with every request; isload decides whether a reply is
	 * appended; isrefresh decides whether a non-"1" reply means "no more pages".
	 */
	private int countpage = 1;
	private boolean isload = false;
	private boolean isrefresh = false;

	/* (non-Javadoc)
	 * @see com.solvilin.customview.CustomSwipeRefreshLayout.OnLoadListener#onLoad()
	 */
	@Override
	public void onLoad() {
		// Both flags are set so that the reply is appended and an empty reply counts as the end of
		// the data; the page is advanced before the request, e.g. from 1 to 2.
		isrefresh = true;
		isload = true;
		countpage += 1;
		ToastDialog("Load:"+countpage);
		tourjxwhereforliketask = new TourJxWhereForLikeTask(this);
		tourjxwhereforliketask.execute(et_search.getText().toString().trim(),String.valueOf(countpage));
	}

	/**
	 * 加载失败的数据
	 */
	public void loadFaild(){
		// The looping animation overlay doubles as the retry button.
		gifview.setMovieResource(R.raw.yangtuo_loading);
	    gifview.setMovieTimeForever(true);
	    rl_globalgiflayout.setVisibility(View.VISIBLE);
	    // A tap repeats the last request with the current text and countpage. After an unreadable
	    // reply the list was cleared and countpage set back to 1.
	    rl_globalgiflayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tourjxwhereforliketask = new TourJxWhereForLikeTask(TourSearch.this);
				tourjxwhereforliketask.execute(et_search.getText().toString().trim(),String.valueOf(countpage));
			}
		});
	    
	}
	
	/**
	 * 加载成功的数据
	 */
	public void loadSuccess(){
		gifview.setMovieResource(R.raw.yangtuo_loading);
	    gifview.setPaused(false);
	    // Hiding the overlay also takes its retry tap out of reach.
	    rl_globalgiflayout.setVisibility(View.GONE);
	}

	/* (non-Javadoc)
	 * @see com.solvilin.customview.CustomSwipeRefreshLayout.OnRefreshListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		// A pull-down starts no request; it only clears both indicators.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
	}


	


}
