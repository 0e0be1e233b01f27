/*
 * Shows a country's details in one ListView. A header holds the country name, image and main-line
 * text, filled from a TourCountryContentModel passed as a serializable intent extra. A
 * TreeCountryAdapter built from the same model supplies the rows below the header. Choosing a
 * Spinner item scrolls the list to that position. onCreate's order matters: the header is added
 * before its views are looked up, and the model is read before the adapter is built and set.
 */
package com.solvilin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvilin.adapter.TreeCountryAdapter;
import com.solvilin.customview.TitlebarRelativeView;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.utils.ImageLoadUtil;

/*国家详情页面*/
public class TourCountryContent extends TourBaseActivity implements AdapterView.OnItemSelectedListener{
	
	private TitlebarRelativeView titlebar;
	private ListView mListView;
	private View mHeader;
	private TextView tv_countryname;
	private TextView tv_content;
	private ImageView iv_countryimagebg;
	private TourCountryContentModel mtourcountrycontentmodel;
	private  Spinner sp_countryar;
	private  TreeCountryAdapter mtreecountadpter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countrycontent);
		
		titlebar=(TitlebarRelativeView)findViewById(R.id.titlebar);
		titlebar.setTitleName("国家详情");
		titlebar.setBackOnclikListener();
		titlebar.setPhoneShow();
		
		initViews();
		
		IntentDatas();
		
		setMore();
		
		initListeners();
	}

	private void initViews() {
		mListView=(ListView)findViewById(R.id.lv_countrycontentlistview);
		// The transparent selector and zero divider height make rows draw with no press highlight
		// and no separators.
		mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mListView.setDividerHeight(0);
		
		sp_countryar=(Spinner)findViewById(R.id.sp_countryitemarr);
	
		addHeaderView();
		
		// These views live in the inflated header, so they can be found through the ListView only
		// after addHeaderView has attached it.
		tv_countryname=(TextView)mListView.findViewById(R.id.tv_countryname);
		tv_content=(TextView)mListView.findViewById(R.id.tv_content);
		iv_countryimagebg=(ImageView)mListView.findViewById(R.id.iv_countryimagebg);
	}
	
	private void initListeners() {
		sp_countryar.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try{
			// The Spinner position is passed straight to setSelection. With the header at list
			// position 0, choosing item 0 selects the header and choosing item 3 selects adapter
			// row 2.
			mListView.setSelection(position);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}

	private void IntentDatas() {
		Intent intentdata=getIntent();
		if(intentdata!=null){
			// The key must match the one the starting screen used. Below, the model's image path
			// is appended to a fixed site prefix before loading.
			mtourcountrycontentmodel=(TourCountryContentModel)intentdata.getSerializableExtra("com.solvilin.ui.tourcountry.key");
			
			tv_countryname.setText(mtourcountrycontentmodel.getCountriesmodel().getCountries_name());
			ImageLoadUtil.Load("http://www.travel-app.example"+mtourcountrycontentmodel.getCountriesmodel().getCountries_img(), iv_countryimagebg);
			tv_content.setText(mtourcountrycontentmodel.getMianline());
		}
		
	}
	
	private void addHeaderView() {
		mHeader=getLayoutInflater().inflate(R.layout.view_treecountrycontent_header, null);
		mListView.addHeaderView(mHeader);
	}

	private void setMore(){
		// Built after IntentDatas so the adapter gets the model read from the intent instead of a
		// still-null field.
		mtreecountadpter=new TreeCountryAdapter(instance,mtourcountrycontentmodel);
		mListView.setAdapter(mtreecountadpter);
	}
}
