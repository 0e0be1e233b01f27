/*
 * Shows the booking status of each service in one road book as a list and lets the user open its
 * route again. The book model comes from the launching intent. InitViews turns it into seven rows
 * of icon, name and status, and setAdapter binds them to the list view. The title bar's right
 * button sends the book's id to TourMianRoadLineDongtaiTask, and a JSON reply given to
 * oBackMessage opens TourTreeLine with the parsed route.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solvilin.adapter.MyBooksDongTaiAdapter;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.data.ImportData;
import com.solvilin.model.BooksDongTaiModel;
import com.solvilin.model.TourMybooksModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.TourMianRoadLineDongtaiTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourMybooksDongTai extends TourBaseActivity{
	private TitlebarRelativeView titlebar;
	private ListView mListView;
	private MyBooksDongTaiAdapter mybooksdongtaiadapter;
	private TourMybooksModel mybooksmodel;
	private List<BooksDongTaiModel> dongtais;
	private TourMianRoadLineDongtaiTask roadlinedongtaitask;
	/**
	 * Row icons in list order. Index i also selects entry i of R.array.globalfw_items and the
	 * status set in InitViews, so that array must hold at least as many names as there are icons.
	 */
	private int[] icons=new int[]{
			R.drawable.mybooks_airplne,
			R.drawable.mybooks_hotel,
			R.drawable.mybooks_mancar,
			R.drawable.mybooks_car,
			R.drawable.mybooks_cards,
			R.drawable.mybooks_visa,
			R.drawable.mybooks_insurans,
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybooks_dongtai);
		InitViews();
		setAdapter();
	}
	@Override
	public void InitViews() {
		super.InitViews();
		Intent intentdatavalue=getIntent();
		if(intentdatavalue!=null){
			// The rows built below and the title bar click both read this model, so the launching
			// intent must carry it under this key.
			mybooksmodel=(TourMybooksModel) intentdatavalue.getSerializableExtra("com.Solvilin.ui.books.status.key");
		}
		mListView=(ListView) findViewById(R.id.lv_mybooksdongtailistview);
		titlebar=(TitlebarRelativeView) findViewById(R.id.titlebar);
		titlebar.setTitleName("我的路书动态");
		titlebar.setBackOnclikListener();
		titlebar.setImageres(R.drawable.book);
		titlebar.setPhoneOnclikListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code=mybooksmodel.getRoadbook_id();
				// The request goes out only with a network connection and a non-empty id; each
				// other case shows its own toast instead.
				if(NetWork()){
					if(code.length()==0){
						ToastDialog("提示:亲,授权码不能为空！");
					}else{
						roadlinedongtaitask=new TourMianRoadLineDongtaiTask(TourMybooksDongTai.this, code);
						roadlinedongtaitask.execute();
					}
				}else{
					ToastDialog("亲,请检查网络连接！");
				}
			
			}
		});
		dongtais = new ArrayList<BooksDongTaiModel>();
		for(int i = 0;i<icons.length;i++){
			BooksDongTaiModel bookdongtai=new BooksDongTaiModel();
			bookdongtai.setTypeicon(icons[i]);
			bookdongtai.setTypename(getResources().getStringArray(R.array.globalfw_items)[i]);
			// Each index selects one status getter on the book's content; for example, row 5 takes
			// the visa state and row 6 the insurance state.
			if(i==0){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_ticket_state());
			}
			if(i==1){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_hotel_state());
			}
			if(i==2){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_taxi_state());
			}
			if(i==3){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_taxi_state());
			}
			if(i==4){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_ticket_state());
			}
			if(i==5){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_visa_state());
			}
			if(i==6){
				bookdongtai.setStatus(mybooksmodel.getContent().getDetail_insurance_state());
			}
			dongtais.add(bookdongtai);
		}
		setAdapter();
	}
	@Override
	public void setAdapter(){
		mybooksdongtaiadapter=new MyBooksDongTaiAdapter(instance, dongtais);
		mListView.setAdapter(mybooksdongtaiadapter);
	}

	public void oBackMessage(String result) {
		try {
			// A reply whose status is "1" is parsed into a TreelineModel and opened; any other
			// status shows a not-found toast.
			JSONObject  jsondata = new JSONObject(result);
			String status = jsondata.getString("status");
			if(status.equals("1")){
				IntentAction(ImportData.SetTourLineData(result));
			}else{
				ToastDialog("亲,你输入的授权码不存在！");
			}

		} catch (JSONException e) {
			// Malformed JSON or a missing status key shows the parse error in a toast, while a
			// NullPointerException is only printed.
			e.printStackTrace();
			ToastDialog("提示:亲,服务器连接失败,请检查网络或联系客服！\n"+"解析错误:"+e);
		}catch (NullPointerException n) {
			n.printStackTrace();
		}
	}
	public void IntentAction( TreelineModel treelinemodel){
		startActivity(new Intent(instance, TourTreeLine.class).putExtra("com.solvilin.ui.tourlines.key", treelinemodel));
	}
	
}
