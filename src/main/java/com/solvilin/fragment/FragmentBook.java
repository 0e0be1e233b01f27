/*
 * Shows a paged, pull-to-refresh list of customized cases and opens a route-detail screen for the
 * tapped row. The page number in count starts at 1: a refresh resets it, and a load-more
 * increments it and sets isload so the next reply is appended rather than replacing the adapter.
 * onBackMessage handles list replies, stopping both spinners first and showing a GIF overlay on
 * empty or unparsable input; tapping the overlay reloads page 1. Tapping a row starts a
 * TourMianRoadLineTask with the row's roadbook id, and oBackMessage turns a status "1" reply into
 * a TreelineModel for TourTreeLine.
 */
package com.solvilin.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvilin.adapter.BookAdapter;
import com.solvilin.customview.CustomSwipeRefreshLayout;
import com.solvilin.customview.CustomSwipeRefreshLayout.OnLoadListener;
import com.solvilin.customview.CustomSwipeRefreshLayout.OnRefreshListener;
import com.solvilin.customview.GifView;
import com.solvilin.data.ImportData;
import com.solvilin.model.CustomizedCaseModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.TourCustomizeCaseTask;
import com.solvilin.network.TourMianRoadLineTask;
import com.solvilin.ui.R;
import com.solvilin.ui.TourTreeLine;
import com.solvilin.utils.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证旅行类
 */
public class FragmentBook extends BaseFragment implements
		OnItemClickListener,OnRefreshListener,OnLoadListener {
	private ListView mListView;
	private BookAdapter mbookadapter;
	private CustomSwipeRefreshLayout cs_swipe;
	private RelativeLayout rl_bookegiflayout;
	private GifView gifview_book;
	/**
	 * Page number last requested, sent as a string to TourCustomizeCaseTask.
	 */
	private int count=1;
	/**
	 * Only the most recently received batch, not the whole list shown.
	 */
	private List<CustomizedCaseModel> listcustoms;
	/**
	 * True after a load-more so the next reply is appended, false after a refresh so it replaces
	 * the list. The failure overlay's retry clears it, as it starts again from page 1.
	 */
	private boolean isload = false;
	private TourMianRoadLineTask mianroadtask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_book, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InitViews();
		InitListener();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void InitViews() {
		super.InitViews();
		gifview_book=(GifView) getView().findViewById(R.id.gifview_book);
		
		rl_bookegiflayout=(RelativeLayout) getView().findViewById(R.id.rl_bookegiflayout);
		
		mListView = (ListView) getView().findViewById(R.id.lv_booklistview);
		
		cs_swipe = (CustomSwipeRefreshLayout) getView().findViewById(
				R.id.cs_swipebook);
		cs_swipe.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		cs_swipe.setColorSchemeResourcesBottom(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// The refresh spinner shows at once, because the first page is requested right below
		// without a pull.
		cs_swipe.setRefreshing(true);
		cs_swipe.setOnRefreshListener(this);
		cs_swipe.setOnLoadListener(this);
		
		TourCustomizeCaseTask casetask=new TourCustomizeCaseTask(this);
		casetask.execute(count+"");
	}

	@Override
	public void InitListener() {
		super.InitListener();
		mListView.setOnItemClickListener(this);
	}
	
	//适配Adapter
	public void SetAdapter() {
		// Rebuilds the adapter from the latest batch, discarding rows shown before.
		mbookadapter = new BookAdapter(getActivity(),listcustoms);
		mListView.setAdapter(mbookadapter);
	}
	
	//网络返回数据处理
	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		// Both spinners stop before parsing, so they also stop when the reply fails.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		try {
			if(!TextUtils.isNull(result)){
				JSONObject json=new JSONObject(result);
				if(json.getString("status").equals("1")){
					String value = json.getString("value");
					listcustoms = ImportData.setTourCustomizedCaseContents(value);
					loadSuccess();
					
					if(isload){
						mbookadapter.AddDatas(listcustoms);
					}else{
						SetAdapter();
					}
					// Selects the first row of the batch just received. For example, 30 rows after
					// appending 10 gives 20; after a refresh, when the adapter was built from this
					// batch alone, it gives 0.
					mListView.setSelection(mbookadapter.getCount()-listcustoms.size());
				}else{
					ToastDialog("亲,没有更多数据了！");
					// Undoes the increment from onLoad so the next load-more asks for the same
					// page again. For example, count 3 with no data goes back to 2, and the next
					// onLoad requests 3 again. It is never lowered below 1.
					if(count>1){
						count--;
					}
				}
			}else{
				loadFaild();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			loadFaild();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String code = ((CustomizedCaseModel) mbookadapter.getItem(position)).getRoadbook_id();
		// The network check comes first, so the empty-code message only appears when NetWork() is
		// true.
		if(NetWork()){
			if(code.length()==0){
				ToastDialog("提示:亲,授权码不能为空！");
			}else{
				mianroadtask=new TourMianRoadLineTask(this,code);
				mianroadtask.execute();
			}
		}else{
			ToastDialog("亲,请检查网络连接！");
		}
	}
	
	public void oBackMessage(String result) {
		try {
			JSONObject oBackdata=new JSONObject(result);
			String status = oBackdata.getString("status");
			// The whole reply string, not just a "value" field, is handed to SetTourLineData.
			if(status.equals("1")){
				IntentAction(ImportData.SetTourLineData(result));
			}else{
				ToastDialog("亲,你输入的授权码不存在！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n解析错误:"+e);
		}catch (NullPointerException n ) {
			n.printStackTrace();
		}
	}

	//   跳转到路线  详情界面
	public void IntentAction(TreelineModel treelinemodel) {
		// TourTreeLine must read the model back under this exact key string.
		startActivity(new Intent(getActivity(), TourTreeLine.class)
				.putExtra("com.solvilin.ui.tourlines.key", treelinemodel));
	}

	/**
	 * 加载失败后效果
	 */
	public void loadFaild() {
		// Each failure registers a fresh click listener on the overlay, replacing the previous
		// one.
		gifview_book.setMovieResource(R.raw.yangtuo_loading);
		gifview_book.setMovieTimeForever(true);
		rl_bookegiflayout.setVisibility(View.VISIBLE);
		rl_bookegiflayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A retry behaves like a refresh: page 1, replacing the list.
				isload = false;
				count=1;
				TourCustomizeCaseTask casetask=new TourCustomizeCaseTask(FragmentBook.this);
				casetask.execute(count+"");
			}
		});
	}
	
	/**
	 * 加载成功后效果
	 */
	public void loadSuccess() {
		gifview_book.setMovieResource(R.raw.yangtuo_loading);
		gifview_book.setPaused(false);
		rl_bookegiflayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoad() {
		// Setting isload before the request makes the reply append to the existing adapter.
		isload = true;
		count++;
		TourCustomizeCaseTask casetask=new TourCustomizeCaseTask(this);
		casetask.execute(count+"");
	}

	@Override
	public void onRefresh() {
		isload = false;
		count=1;
		TourCustomizeCaseTask casetask=new TourCustomizeCaseTask(this);
		casetask.execute(count+"");
	}
}
