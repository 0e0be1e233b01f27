/*
 * Paged message list for the logged-in user. Each fetch runs TourMessageTask with the user name
 * and the page number in count. onBackMessage parses the reply and either builds a new adapter or,
 * after a pull-up set isload, appends to the existing one. Pull-down and onResume go back to page
 * 1, and a failed page lowers count again so the next pull-up asks for it once more. Both the back
 * key and the title bar's back button start MainActivity with CLEAR_TOP.
 */
package com.solvilin.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solvilin.adapter.TourMessageAdapter;
import com.solvilin.customview.CustomSwipeRefreshLayout;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.data.ImportData;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourMessageModel;
import com.solvilin.network.TourMessageTask;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: TourMessage 消息列表
 * @Description:消息列表
 */
public class TourMessage extends TourBaseActivity implements
		CustomSwipeRefreshLayout.OnRefreshListener,
		CustomSwipeRefreshLayout.OnLoadListener {
	private ListView lv_message;// 消息列表数据
	private CustomSwipeRefreshLayout cs_swipe;
	private TourMessageAdapter messageadapter;
	private List<TourMessageModel> messages;
	/**
	 * Page number sent to the server, starting at 1. onLoad raises it, and a failed page lowers it
	 * again.
	 */
	private int count = 1;
	/**
	 * True when the latest request was a pull-up; it makes onBackMessage append rather than
	 * replace the adapter.
	 */
	private boolean isload = false;
	private TitlebarRelativeView titlebar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		InitViews();
		InitListener();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen returns to the front, it reloads page 1 as a new list.
		count = 1;
		isload = false;
		TourMessageTask messagetask=new TourMessageTask(this);
		messagetask.execute(TourApplication.getInstance().getUserName(),""+count
		);
	}

	@Override
	@SuppressLint("InlinedApi")
	public void InitViews() {
		super.InitViews();
		titlebar = (TitlebarRelativeView) findViewById(R.id.titlebar);
		lv_message = (ListView) findViewById(R.id.lv_message);
		titlebar.setTitleName("消息列表");
		titlebar.setPhoneShow();
		titlebar.setOnBackListenner(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				onback();
			}
			
		});
		cs_swipe = (CustomSwipeRefreshLayout) findViewById(R.id.cs_swipemessage);
		cs_swipe.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		cs_swipe.setColorSchemeResourcesBottom(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// The refresh spinner shows until onBackMessage clears it.
		cs_swipe.setRefreshing(true);
		cs_swipe.setOnRefreshListener(this);
		cs_swipe.setOnLoadListener(this);
		TourMessageTask messagetask=new TourMessageTask(this);
		messagetask.execute(TourApplication.getInstance().getUserName(),""+count
		);
	}

	@Override
	public void InitListener() {
		super.InitListener();
	}

	@Override
	public void setAdapter() {
		super.setAdapter();
		// The new adapter is built around only the latest parsed page, so earlier pages are
		// dropped from the list.
		messageadapter = new TourMessageAdapter(instance, messages);
		lv_message.setAdapter(messageadapter);
		lv_message.setDividerHeight(0);
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		onback();
	}
	
	void onback(){
		Intent i=new Intent(instance,MainActivity.class);
		// CLEAR_TOP brings an existing main screen forward and closes the activities above it.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	@Override
	public void onBackMessage(String result) {
		super.onBackMessage(result);
		// Both spinners are stopped before parsing, so they end even when the branches below fail.
		cs_swipe.setRefreshing(false);
		cs_swipe.setLoading(false);
		try {
			JSONObject objdata=new JSONObject(result);
			if(objdata.getString("status").equals("1")){
				String value=objdata.getString("value");
				messages=
						ImportData.setTourMessageModelsContent(value);
				if(isload){
					messageadapter.AddDatas(messages);
				}else{
					setAdapter();
				}
				// After a fresh load this is 0, the top of the list. After an append it points at
				// the first new row: if AddDatas adds to the adapter, 20 rows plus a 10-row page
				// gives 30 - 10 = 20.
				lv_message.setSelection(
						messageadapter.getCount()-messages.size());
			}else{
				ToastDialog("亲,没有更多数据了！");
				// The count > 1 guard keeps the page from going below 1; for example, a failed
				// page 3 goes back to 2.
				if(count>1){
					count--;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDialog("亲,服务器连接失败,请检查网络或联系客服！\n"+e);
			if(count>1){
				count--;
			}
		} catch (NullPointerException n) {
			// A null pointer during handling is only logged; it rolls back the page without
			// showing a message.
			n.printStackTrace();
			if(count>1){
				count--;
			}
		}
	}

	//上拉加载更多
	@Override
	public void onLoad() {
		// Each pull-up asks for the next page. The counter is decremented again if the server
		// reports no more data or the reply is empty or unreadable.
		count++;
		isload = true;
		TourMessageTask messagetask=new TourMessageTask(this);
		messagetask.execute(TourApplication.getInstance().getUserName(),""+count
		);
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		// Pull-down reloads from page 1 and replaces the list.
		count=1;
		isload =false;
		TourMessageTask messagetask=new TourMessageTask(this);
		messagetask.execute(TourApplication.getInstance().getUserName(),""+count
		);
	}
}
