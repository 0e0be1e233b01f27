/*
 * Builds a fixed six-section country guide list. Each position inflates its own section layout and
 * fills it from one part of the TourCountryContentModel given to the constructor. getView first
 * stores the section's child containers in fields, then hands the matching sub-model to
 * InitViewTextData. InitViewTextData picks a branch by the model's runtime type and appends one
 * text row per string field into those containers. Sight pictures and common signs become
 * caption-plus-image rows loaded through ImageLoadUtil with the options built once in the
 * constructor. Each container field is overwritten on every getView for its section, so it points
 * at the most recently built view of that section.
 */
package com.solvilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solvilin.model.CommonidentityModel;
import com.solvilin.model.CurrencyModel;
import com.solvilin.model.InstructionsModel;
import com.solvilin.model.LanguageskillsModel;
import com.solvilin.model.PictureModel;
import com.solvilin.model.StateinformationModel;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.model.WillknowModel;
import com.solvilin.ui.R;
import com.solvilin.utils.ImageLoadUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class TreeCountryAdapter extends BaseAdapter {
	/**
	 * 
	 *@Description: (景点图片容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutjingdianimges;
	/**
	 * 
	 *@Description: (国家信息文字说明容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutguojiatexts;
	/**
	 * 
	 *@Description: (风俗文字说明容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutfengshutexts;
	/**
	 * 
	 *@Description: (交通文字说明容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutjiaotongtexts;
	/**
	 * 
	 *@Description: (语言使用说明容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutliutongyuyantexts;
	/**
	 * 
	 *@Description: (常用翻译容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutchangyongfanyitexts;
	/**
	 * 
	 *@Description: (紧急提示语容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutjinjitishiyutexts;
	/**
	 * 
	 *@Description: (常用图容器)
	 */
	private LinearLayout mlinearlayoutcommonimges;
	/**
	 * 
	 *@Description: (到乡标识容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutdaoxiangtexts;
	/**
	 * 
	 *@Description: (主要流通货币容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutzhuyaoliutonghuobitexts;
	/**
	 * 
	 *@Description: (人民币汇率容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutrenminbihuilvtexts;
	/**
	 * 
	 *@Description: (取款及刷卡技巧LinearLayout)
	 */
	private LinearLayout mlinearlayoutqukuanjishuakatexts;
	/**
	 * 
	 *@Description: (气温容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_temperature;
	/**
	 * 
	 *@Description: (节假日容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_holiday;
	/**
	 * 
	 *@Description: (必备装备容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_necessary;
	/**
	 * 
	 *@Description: (物价容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_price;
	/**
	 * 
	 *@Description: (餐饮特色容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_food;
	/**
	 * 
	 *@Description: (其他容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_other;
	/**
	 * 
	 *@Description: (时差容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_thejetlag;
	/**
	 * 
	 *@Description: (电话容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_jjcall;
	/**
	 * 
	 *@Description: (大使馆地址容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_theembassy;
	/**
	 * 
	 *@Description: (退税点容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_taxrebates;
	/**
	 * 
	 *@Description: (离境提示容器LinearLayout)
	 */
	private LinearLayout mlinearlayoutll_thedeparture;
	/**
	 * 
	 *@Description: (图片选项)
	 */
	public DisplayImageOptions options;
	/**
	 * 
	 *@Description:上下文
	 */
	private Context mContext;
	/**
	 * 
	 *@Description:(旅行社国家初步内容模型)
	 */
	private TourCountryContentModel mtourcountrycontentmodel;
	/**
	 * 
	 *@Description: (旅行社国家初步内容适配器构造函数)
	 */
	public TreeCountryAdapter(Context mContext, TourCountryContentModel mtourcountrycontentmodel) {
		this.mContext = mContext;
		this.mtourcountrycontentmodel = mtourcountrycontentmodel;
		// Built once per adapter and reused by every image row. The logotitle drawable stands in
		// while loading, for an empty path and on failure. Loaded bitmaps are cached in memory and
		// on disk, EXIF orientation is honoured, and corners are rounded with radius 5.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.logotitle)
		.showImageForEmptyUri(R.drawable.logotitle)
		.showImageOnFail(R.drawable.logotitle)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(5)).build();
	}

	@Override
	public int getCount() {
		// The count is fixed at six to match cases 0 to 5 in getView; a position outside that
		// range would fall through the switch and return an empty LinearLayout.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		// No item objects back the rows, because each section is built straight from the one
		// content model.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		// The recycled view is ignored and a new LinearLayout is made on every call, so the
		// addView calls below always append into empty containers instead of stacking onto rows
		// from an earlier bind.
		view = new LinearLayout(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each case inflates into the new LinearLayout with attachToRoot true, looks up that
		// section's containers, and only then fills them, because InitViewTextData reads the
		// fields assigned just before it.
		switch (position) {
		case 0:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_identification, (ViewGroup) view, true);
			mlinearlayoutjingdianimges = (LinearLayout)view.findViewById(R.id.ll_jingdian);
			mlinearlayoutguojiatexts = (LinearLayout)view.findViewById(R.id.ll_gujias);
			mlinearlayoutfengshutexts = (LinearLayout)view.findViewById(R.id.ll_jinji);
			mlinearlayoutjiaotongtexts = (LinearLayout)view.findViewById(R.id.ll_jiaotong);
			// For example, position 0 passes a StateinformationModel, so only the first branch of
			// InitViewTextData runs and fills the overview, etiquette, traffic and sight-picture
			// containers found above.
			InitViewTextData(mtourcountrycontentmodel.getStateinformationmodel());
			break;
		case 1:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_language, (ViewGroup) view, true);
			mlinearlayoutliutongyuyantexts = (LinearLayout)view.findViewById(R.id.ll_yuyan);
			mlinearlayoutchangyongfanyitexts = (LinearLayout)view.findViewById(R.id.ll_fanyi);
			mlinearlayoutjinjitishiyutexts = (LinearLayout)view.findViewById(R.id.ll_tishiyu);
			InitViewTextData(mtourcountrycontentmodel.getLanguageskillsmodel());
			break;
		case 2:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_common, (ViewGroup) view, true);
			mlinearlayoutdaoxiangtexts = (LinearLayout)view.findViewById(R.id.ll_daoxiang);
			// This section skips InitViewTextData and adds one image row per CommonidentityModel
			// directly; a null list throws on size().
			SetCommonidentitys(mlinearlayoutdaoxiangtexts,mtourcountrycontentmodel.getCommonidentitymodels());
			break;
		case 3:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_money, (ViewGroup) view, true);
			mlinearlayoutzhuyaoliutonghuobitexts = (LinearLayout)view.findViewById(R.id.ll_huobi);
			mlinearlayoutrenminbihuilvtexts = (LinearLayout)view.findViewById(R.id.ll_huilv);
			mlinearlayoutqukuanjishuakatexts = (LinearLayout)view.findViewById(R.id.ll_qukuanjishuakajiqiao);
			// Position 3 passes a CurrencyModel, so the currency branch fills the three money
			// containers looked up just above.
			InitViewTextData(mtourcountrycontentmodel.getCurrencymodel());
			break;
		case 4:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_know, (ViewGroup) view, true);
			mlinearlayoutll_temperature = (LinearLayout)view.findViewById(R.id.ll_temperature);
			mlinearlayoutll_holiday = (LinearLayout)view.findViewById(R.id.ll_holiday);
			mlinearlayoutll_necessary = (LinearLayout)view.findViewById(R.id.ll_necessary);
			mlinearlayoutll_price = (LinearLayout)view.findViewById(R.id.ll_price);
			mlinearlayoutll_food = (LinearLayout)view.findViewById(R.id.ll_food);
			mlinearlayoutll_other = (LinearLayout)view.findViewById(R.id.ll_other);
			InitViewTextData(mtourcountrycontentmodel.getInstructionsmodel());
			break;
		case 5:
			inflater.inflate(
					R.layout.view_treecountrycontent_item_mustknow, (ViewGroup) view, true);
			mlinearlayoutll_thejetlag = (LinearLayout)view.findViewById(R.id.ll_thejetlag);
			mlinearlayoutll_jjcall = (LinearLayout)view.findViewById(R.id.ll_jjcall);
			mlinearlayoutll_theembassy = (LinearLayout)view.findViewById(R.id.ll_theembassy);
			mlinearlayoutll_taxrebates = (LinearLayout)view.findViewById(R.id.ll_taxrebates);
			mlinearlayoutll_thedeparture = (LinearLayout)view.findViewById(R.id.ll_thedeparture);
			// Position 5 passes a WillknowModel, whose branch fills the five containers assigned
			// in this case.
			InitViewTextData(mtourcountrycontentmodel.getWillknowmodel());
			break;
		}
		return view;
	}
	
	/**
	 * Inflates one text child with no parent, puts the given string into its tv_content and
	 * returns it for the caller to add.
	 */
	private View TextItem(String strtext){
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.view_treecountrycontent_item_textchild, null);
		TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
		tv_content.setText(strtext);
		return view;
	}
	
	/**
	 * Builds one caption-plus-image row. The caption goes to tv_content, and the image path, which
	 * is relative to a fixed host prefix, goes to ImageLoadUtil with the shared options. A
	 * FileNotFoundException from the loader is only printed, so the row is still returned with its
	 * caption.
	 */
	private View ImageItem(String strtext,String strimageurl){
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.view_treecountrycontent_item_imagechild, null);
		TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
		ImageView iv_image = (ImageView)view.findViewById(R.id.iv_image);
		tv_content.setText(strtext);
		try {
			ImageLoadUtil.Load("http://www.tripguide.example"+strimageurl, iv_image, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return view;
	}
	
	/**
	 * The instanceof tests run one after another and each fills only the containers of its own
	 * section. A null model matches none and leaves the section empty. The container fields each
	 * branch uses must already have been assigned by getView for this section.
	 */
	private void InitViewTextData(Object Model){
		if(Model instanceof StateinformationModel){
			StateinformationModel model = (StateinformationModel)Model;
			SetTexts(mlinearlayoutguojiatexts,model.getNationaloverview());
			SetTexts(mlinearlayoutfengshutexts,model.getEtiquette());
			SetTexts(mlinearlayoutjiaotongtexts,model.getTrafficrules());
			SetPictures(mlinearlayoutjingdianimges,model.getTupians());
		}
		if(Model instanceof LanguageskillsModel){
			LanguageskillsModel model = (LanguageskillsModel)Model;
			SetTexts(mlinearlayoutliutongyuyantexts,model.getLanguage());
			SetTexts(mlinearlayoutchangyongfanyitexts,model.getTranslation());
			SetTexts(mlinearlayoutjinjitishiyutexts,model.getTheclues());
		}
		if(Model instanceof CurrencyModel){
			CurrencyModel model = (CurrencyModel)Model;
			SetTexts(mlinearlayoutzhuyaoliutonghuobitexts,model.getCurrency());
			SetTexts(mlinearlayoutrenminbihuilvtexts,model.getTheexchangerate());
			SetTexts(mlinearlayoutqukuanjishuakatexts,model.getSkills());
		}
		if(Model instanceof InstructionsModel){
			InstructionsModel model = (InstructionsModel)Model;
			SetTexts(mlinearlayoutll_temperature,model.getThetemperature());
			SetTexts(mlinearlayoutll_holiday,model.getHoliday());
			SetTexts(mlinearlayoutll_necessary,model.getNecessary());
			SetTexts(mlinearlayoutll_price,model.getTheprice());
			SetTexts(mlinearlayoutll_food,model.getFood());
			SetTexts(mlinearlayoutll_other,model.getOther());
		}
		if(Model instanceof WillknowModel){
			WillknowModel model = (WillknowModel)Model;
			SetTexts(mlinearlayoutll_thejetlag,model.getThejetlag());
			SetTexts(mlinearlayoutll_jjcall,model.getJjcall());
			SetTexts(mlinearlayoutll_theembassy,model.getTheembassy());
			SetTexts(mlinearlayoutll_taxrebates,model.getTaxrebate());
			SetTexts(mlinearlayoutll_thedeparture,model.getThedeparture());
		}
	}
	
	/**
	 * Pairs images[i] with texts[i]; texts must be at least as long as images, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void SetImages(LinearLayout layoutimages,String[] images,String[] texts){
		for (int i = 0; i < images.length; i++) {
			layoutimages.addView(ImageItem(texts[i],images[i]));
		}
	}
	
	/**
	 * Adds one image row per picture in list order, with the resource details as caption and the
	 * resource address as image path. A null list throws on size().
	 */
	private void SetPictures(LinearLayout layoutimages,ArrayList<PictureModel> pics){
		for (int i = 0; i < pics.size(); i++) {
			System.out.println("====="+"景点图片"+"======>"+pics.get(i).getResources_address());
			layoutimages.addView(ImageItem(pics.get(i).getResources_details(),pics.get(i).getResources_address()));
		}
	}
	
	/**
	 * Uses each entry's logo text as the caption and its logo_img as the image path.
	 */
	private void SetCommonidentitys(LinearLayout layoutimages,ArrayList<CommonidentityModel> com){
		for (int i = 0; i < com.size(); i++) {
			layoutimages.addView(ImageItem(com.get(i).getLogo(),com.get(i).getLogo_img()));
		}
	}
	
	/**
	 * The whole string becomes a single text row; it is not split into lines or items.
	 */
	private void SetTexts(LinearLayout layouttexts,String texts){
		layouttexts.addView(TextItem(texts));
	}
	/**
	 * 
	 *@Description: (泛型对象容器)
	 */
	public class ModelList<T>{
		/**
		 * Readable and writable both directly and through the accessors; because ModelList is an
		 * inner non-static class, an instance can only be created through an adapter instance.
		 */
		public T value;
		/**
		 * 
		 *@Description: (获取对象)
		 */
		public T getValue(){
			return value;
		}
		/**
		 * 
		 *@Description: (设置对象)
		 */
		public void setValue(T value){
			this.value = value;
		}
	}
}
