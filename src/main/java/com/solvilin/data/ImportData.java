/*
 * Converts JSON text from server responses into the app's model objects using two approaches.
 * SetTourLineData, SetTourCountryContent, setTourCustomizedCaseContents and
 * setTourBallsModelContent copy fields key by key with org.json getters. The other methods split a
 * top-level JSON array and hand each element's text to Gson or Handler_Json. Each method is static
 * and the class has no fields, so calls share no state and need no order. Failure handling differs
 * by method: some throw JSONException, while others catch it, print the stack trace and return an
 * empty list, a partly filled model or null.
 */
package com.solvilin.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilin.model.CommonidentityModel;
import com.solvilin.model.CountriesModel;
import com.solvilin.model.CurrencyModel;
import com.solvilin.model.CustomizedCaseModel;
import com.solvilin.model.DayResourcesModel;
import com.solvilin.model.GlobalCountryAddressmodel;
import com.solvilin.model.GlobalCountrymodel;
import com.solvilin.model.HotModel;
import com.solvilin.model.InstructionsModel;
import com.solvilin.model.LanguageskillsModel;
import com.solvilin.model.PictureModel;
import com.solvilin.model.StateinformationModel;
import com.solvilin.model.TourBallsModel;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.model.TourHomeHtml5Model;
import com.solvilin.model.TourJxContentModel;
import com.solvilin.model.TourJxModel;
import com.solvilin.model.TourLoginModel;
import com.solvilin.model.TourMessageModel;
import com.solvilin.model.TourMybooksModel;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.model.WillknowModel;
import com.solvilin.utils.Handler_Json;
import com.solvilin.utils.TourTimeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportData {
	/**
	 * 转化路书行程数据
	 * 
	 * @param jsonarr
	 * @return 状态不为1或 jsonarr 为空时返回null
	 * @throws JSONException 
	 */
	public final static TreelineModel SetTourLineData(String jsonarr) throws JSONException {
		// Declared outside the status check so the log lines after it can read its size for any
		// non-null input. When status is not "1" it stays empty and is never attached to a model.
		ArrayList<ArrayList<TreeDayContentModel>> timedayslist = new ArrayList<ArrayList<TreeDayContentModel>>();
		// Stays null unless jsonarr is non-null and status equals "1", so callers must handle a
		// null result.
		TreelineModel treelinemodel=null;
		
		if (jsonarr != null) {
			// Malformed text, and any getString or getJSONObject on an absent key below, throws
			// JSONException out to the caller; nothing is caught in this method.
			JSONObject objdata = new JSONObject(jsonarr);
			System.out.println("========开始时间==========" + TourTimeUtils.formatDateToYear(System.currentTimeMillis()));
			String status=objdata.getString("status");
			if(status.equals("1")){
			// "value" is read only after status is confirmed as "1", so a failure response without
			// a "value" object does not throw here.
			JSONObject jsonob = objdata.getJSONObject("value");
			treelinemodel = new TreelineModel();
			String roadid = jsonob.getString("roadbook_id");
			String countries_id = jsonob.getString("countries_id");
			String mainroute = jsonob.getString("mainroute");
			String day = jsonob.getString("day");
			String time = jsonob.getString("time");
			String remind = jsonob.getString("remind");
			String custom = jsonob.getString("custom");
			String countries_name = jsonob.getString("countries_name");
			String countries_img = jsonob.getString("countries_img");

			treelinemodel.setRoadbook_id(roadid);
			treelinemodel.setCountries_id(countries_id);
			treelinemodel.setMainroute(mainroute);
			treelinemodel.setDay(day);
			treelinemodel.setTime(time);
			treelinemodel.setRemind(remind);
			treelinemodel.setCustom(custom);
			treelinemodel.setCountries_name(countries_name);
			treelinemodel.setCountries_img(countries_img);
			treelinemodel.setName(jsonob.getString("name"));
			treelinemodel.setImg(jsonob.getString("img"));

			// timeday is an array of arrays: each outer entry is one day and its inner entries are
			// that day's items. For example, [[a,b],[c]] yields two inner lists of sizes 2 and 1,
			// in that order.
			JSONArray dayjsonarr = jsonob.getJSONArray("timeday");

			for (int i = 0; i < dayjsonarr.length(); i++) {
				ArrayList<TreeDayContentModel> treedaylist = new ArrayList<TreeDayContentModel>();
				JSONArray days = dayjsonarr.getJSONArray(i);
				System.out.println("===jsons=一天多少事========>" + days.length());
				for (int j = 0; j < days.length(); j++) {
					TreeDayContentModel treedaymodel = new TreeDayContentModel();
					treedaymodel.setThescheduleof_id(days.getJSONObject(j).getString("thescheduleof_id"));
					treedaymodel.setCategory_id(days.getJSONObject(j).getString("category_id"));
					treedaymodel.setDay(days.getJSONObject(j).getString("day"));
					treedaymodel.setTime(days.getJSONObject(j).getString("time"));
					treedaymodel.setLongitude(days.getJSONObject(j).getString("longitude"));
					treedaymodel.setLatitude(days.getJSONObject(j).getString("latitude"));
					treedaymodel.setDestination(days.getJSONObject(j).getString("destination"));
					treedaymodel.setAddress(days.getJSONObject(j).getString("address"));
					treedaymodel.setContent(days.getJSONObject(j).getString("content"));
					// Copies the "details" array into a fresh list of strings, preserving order;
					// an empty JSON array gives an empty list.
					ArrayList<String> details =new ArrayList<String>();
					JSONArray jsondetails=days.getJSONObject(j).getJSONArray("details");
					for(int k=0;k<jsondetails.length();k++)
					{
						details.add(jsondetails.getString(k));
					}
					treedaymodel.setDetails(details);
					treedaymodel.setTips(days.getJSONObject(j).getString("tips"));
					treedaymodel.setCountries_name(days.getJSONObject(j).getString("countries_name"));
					treedaymodel.setCountries_img(days.getJSONObject(j).getString("countries_img"));
					String res=days.getJSONObject(j).getString("resources");
					// 无照片时 resources 是提示文字而不是数组
					if(!res.equals("该介绍无照片！")){
					ArrayList<DayResourcesModel> dayresoureceslist = new ArrayList<DayResourcesModel>();
					JSONArray jsonresures = days.getJSONObject(j).getJSONArray("resources");
					for (int k2 = 0; k2 < jsonresures.length(); k2++) {
						DayResourcesModel dayresource = new DayResourcesModel();
						dayresource.setResources_id(jsonresures.getJSONObject(k2).getString("resources_id"));
						dayresource.setInformation_id(jsonresures.getJSONObject(k2).getString("information_id"));
						dayresource.setResources_category(jsonresures.getJSONObject(k2).getString("resources_category"));
						dayresource.setTable_name(jsonresures.getJSONObject(k2).getString("table_name"));
						dayresource.setResources_details(jsonresures.getJSONObject(k2).getString("resources_details"));
						dayresource.setResources_address(jsonresures.getJSONObject(k2).getString("resources_address"));
						dayresoureceslist.add(dayresource);
					}
					treedaymodel.setResources(dayresoureceslist);
					}
					// "images" is stored as a raw string and is not parsed further.
					treedaymodel.setImages(days.getJSONObject(j).getString("images"));
					treedaylist.add(treedaymodel);
				}
				timedayslist.add(treedaylist);
			}
			// Runs only in the status-"1" branch, so the day lists are attached only to a model
			// that was actually built.
			treelinemodel.setTimedays(timedayslist);
			}
			System.out.println("========总天数==========" + timedayslist.size());
			// The isEmpty guard keeps get(0) from throwing when timeday is empty or when status
			// was not "1".
			if (!timedayslist.isEmpty()) {
				System.out.println("========每天事件==========" + timedayslist.get(0).size());
			}
			System.out.println("========结束时间==========" + TourTimeUtils.formatDateToYear(System.currentTimeMillis()));
		}
		return treelinemodel;
	}

	/**
	 * 转化路书中的信息数据
	 * 
	 * @param jsonarr
	 */
	public final static TourCountryContentModel SetTourCountryContent(String jsonarr) {
		// Created before the try block so every path returns a non-null model. After an exception
		// it keeps whichever sections were set before the failing key, and later sections are left
		// unset.
		TourCountryContentModel mTourcountrycontentmodel = new TourCountryContentModel();
		try {
			if (jsonarr != null) {
				JSONObject jsonobj = new JSONObject(jsonarr);
				String status = jsonobj.getString("status");
				// "value" is fetched before status is tested, so a response without "value"
				// throws. The exception is then caught below and an empty model is returned.
				JSONObject jsondata = jsonobj.getJSONObject("value");
				// For any status other than "1", the method falls through to the final return with
				// the untouched model.
				if (status.equals("1")) {
					JSONObject jsoncountry = jsondata.getJSONObject("countries");
					CountriesModel countriesmodel = new CountriesModel();
					countriesmodel.setCountries_id(jsoncountry.getString("countries_id"));
					countriesmodel.setCountries_img(jsoncountry.getString("countries_img"));
					countriesmodel.setCountries_name(jsoncountry.getString("countries_name"));
					mTourcountrycontentmodel.setCountriesmodel(countriesmodel);

					JSONObject jsonstateinformation = jsondata.getJSONObject("stateinformation");
					StateinformationModel stateinformationmodel = new StateinformationModel();
					stateinformationmodel.setEtiquette(jsonstateinformation.getString("etiquette"));
					stateinformationmodel.setNationaloverview(jsonstateinformation.getString("Nationaloverview"));
					stateinformationmodel.setCountries_id(jsonstateinformation.getString("countries_id"));
					stateinformationmodel.setStateinformation_id(jsonstateinformation.getString("stateinformation_id"));
					stateinformationmodel.setTrafficrules(jsonstateinformation.getString("trafficrules"));

					// "tupian" is read as a string and then parsed a second time as a JSON array,
					// so the server must send the array as JSON text inside that string.
					JSONArray picturearr = new JSONArray(jsonstateinformation.getString("tupian"));
					ArrayList<PictureModel> picturelist = new ArrayList<PictureModel>();
					for (int i = 0; i < picturearr.length(); i++) {
						PictureModel picturemodel = new PictureModel();
						JSONObject jsonpic = picturearr.getJSONObject(i);
						picturemodel.setInformation_id(jsonpic.getString("information_id"));
						picturemodel.setResources_address(jsonpic.getString("resources_address"));
						picturemodel.setResources_category(jsonpic.getString("resources_category"));
						picturemodel.setResources_details(jsonpic.getString("resources_details"));
						picturemodel.setResources_id(jsonpic.getString("resources_id"));
						picturemodel.setTable_name(jsonpic.getString("table_name"));
						picturelist.add(picturemodel);
					}
					stateinformationmodel.setTupians(picturelist);
					mTourcountrycontentmodel.setStateinformationmodel(stateinformationmodel);

					// One CommonidentityModel is made per element, in array order; an empty array
					// yields an empty list.
					JSONArray jsoncomments = jsondata.getJSONArray("commonidentity");
					ArrayList<CommonidentityModel> commonidentitymodels = new ArrayList<CommonidentityModel>();
					for (int i = 0; i < jsoncomments.length(); i++) {
						JSONObject jsoncommonidentity = jsoncomments.getJSONObject(i);
						CommonidentityModel commonidentitymodel = new CommonidentityModel();
						commonidentitymodel.setCommonidentity_id(jsoncommonidentity.getString("commonidentity_id"));
						commonidentitymodel.setCountries_id(jsoncommonidentity.getString("countries_id"));
						commonidentitymodel.setLogo(jsoncommonidentity.getString("Logo"));
						commonidentitymodel.setLogo_img(jsoncommonidentity.getString("Logo_img"));
						commonidentitymodels.add(commonidentitymodel);
					}

					mTourcountrycontentmodel.setCommonidentitymodels(commonidentitymodels);

					JSONObject jsonlanguageskills = jsondata.getJSONObject("languageskills");
					LanguageskillsModel languageskillsmodel = new LanguageskillsModel();
					languageskillsmodel.setCountries_id(jsonlanguageskills.getString("countries_id"));
					languageskillsmodel.setLanguage(jsonlanguageskills.getString("language"));
					languageskillsmodel.setLanguageskills_id(jsonlanguageskills.getString("languageskills_id"));
					languageskillsmodel.setTheclues(jsonlanguageskills.getString("theclues"));
					languageskillsmodel.setTranslation(jsonlanguageskills.getString("translation"));

					mTourcountrycontentmodel.setLanguageskillsmodel(languageskillsmodel);

					JSONObject jsoncurrency = jsondata.getJSONObject("currency");
					CurrencyModel currencymodel = new CurrencyModel();
					currencymodel.setCountries_id(jsoncurrency.getString("countries_id"));
					currencymodel.setCurrency(jsoncurrency.getString("currency"));
					currencymodel.setCurrency_id(jsoncurrency.getString("currency_id"));
					currencymodel.setSkills(jsoncurrency.getString("skills"));
					currencymodel.setTheexchangerate(jsoncurrency.getString("theexchangerate"));

					mTourcountrycontentmodel.setCurrencymodel(currencymodel);

					JSONObject jsoninstructions = jsondata.getJSONObject("instructions");
					InstructionsModel instructionsmodel = new InstructionsModel();
					instructionsmodel.setCountries_id(jsoninstructions.getString("countries_id"));
					instructionsmodel.setFood(jsoninstructions.getString("food"));
					instructionsmodel.setHoliday(jsoninstructions.getString("holiday"));
					instructionsmodel.setNecessary(jsoninstructions.getString("necessary"));
					instructionsmodel.setOther(jsoninstructions.getString("other"));
					instructionsmodel.setTheprice(jsoninstructions.getString("theprice"));
					instructionsmodel.setThetemperature(jsoninstructions.getString("thetemperature"));

					mTourcountrycontentmodel.setInstructionsmodel(instructionsmodel);

					JSONObject jsonwillknow = jsondata.getJSONObject("willknow");
					WillknowModel willknowmodel = new WillknowModel();
					willknowmodel.setCountries_id(jsonwillknow.getString("countries_id"));
					willknowmodel.setJjcall(jsonwillknow.getString("jjcall"));
					willknowmodel.setThejetlag(jsonwillknow.getString("thejetlag"));
					willknowmodel.setTaxrebate(jsonwillknow.getString("taxrebates"));
					willknowmodel.setThedeparture(jsonwillknow.getString("thedeparture"));
					willknowmodel.setTheembassy(jsonwillknow.getString("theembassy"));
					willknowmodel.setThejetlag(jsonwillknow.getString("thejetlag"));
					willknowmodel.setWillknow_id(jsonwillknow.getString("willknow_id"));

					mTourcountrycontentmodel.setWillknowmodel(willknowmodel);
					// The fully populated model is returned only on this path, after every section
					// has been read without error.
					return mTourcountrycontentmodel;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The model returned here is the same instance, partly filled up to the key that
			// failed.
			return mTourcountrycontentmodel;
		}

		return mTourcountrycontentmodel;
	}

	/**
	 * 登录信息转化
	 * 
	 * @param json
	 */

	public static TourLoginModel setTourLoginContent(String json) {
		// Delegates the whole mapping to Handler_Json.JsonToBean with the target class and casts
		// its result. Null or failure behaviour depends entirely on that helper.
		TourLoginModel loginmodel = (TourLoginModel) Handler_Json.JsonToBean(TourLoginModel.class, json);
		return loginmodel;
	}

	/**
	 * 案例信息解析
	 * 
	 * @param jsonarr
	 * @throws JSONException
	 */

	public static List<CustomizedCaseModel> setTourCustomizedCaseContents(String jsonarr) throws JSONException {
		List<CustomizedCaseModel> casemodels = new ArrayList<CustomizedCaseModel>();
		// Expects a bare top-level JSON array, not the status/value wrapper the tour-line methods
		// read. Any malformed text or missing key throws, so the caller gets either a complete
		// list or an exception and never a partial list.
		JSONArray jsons = new JSONArray(jsonarr);
		for (int i = 0; i < jsons.length(); i++) {
			CustomizedCaseModel casemodel = new CustomizedCaseModel();
			casemodel.setCase_id(jsons.getJSONObject(i).getString("case_id"));
			casemodel.setCase_name(jsons.getJSONObject(i).getString("case_name"));
			casemodel.setCase_img(jsons.getJSONObject(i).getString("case_img"));
			casemodel.setCase_time(jsons.getJSONObject(i).getString("case_time"));
			casemodel.setCase_content(jsons.getJSONObject(i).getString("case_content"));
			casemodel.setCase_url(jsons.getJSONObject(i).getString("case_url"));
			casemodel.setRoadbook_id(jsons.getJSONObject(i).getString("roadbook_id"));
			casemodel.setCase_goto(jsons.getJSONObject(i).getString("case_goto"));
			casemodel.setCase_praise(jsons.getJSONObject(i).getString("case_praise"));
			casemodels.add(casemodel);
		}
		return casemodels;
	}

	/**
	 * 解析Banner
	 * 
	 * @param json
	 */
	public static TourBallsModel setTourBallsModelContent(String json) {
		// Created before parsing so a model is always returned. Setters run in order, so a missing
		// key stops at that field: earlier fields keep their values and later ones stay at the
		// model's defaults.
		TourBallsModel tourballmodel = new TourBallsModel();
		try {
			JSONObject jsonobj = new JSONObject(json);
			tourballmodel.setCustInfo_id(jsonobj.getString("custInfo_id"));
			tourballmodel.setCustinfo_countries(jsonobj.getString("custinfo_countries"));
			// Fed from the same "custinfo_countries" key as the line above, so both fields hold
			// the same value.
			tourballmodel.setCustinfo_CountriesEnglish(jsonobj.getString("custinfo_countries"));
			tourballmodel.setCustInfo_name(jsonobj.getString("custInfo_name"));
			tourballmodel.setCustInfo_TextOne(jsonobj.getString("custInfo_TextOne"));
			tourballmodel.setCustInfo_TextTwo(jsonobj.getString("custInfo_TextTwo"));
			tourballmodel.setCustInfo_UrlOne(jsonobj.getString("custInfo_UrlOne"));
			tourballmodel.setCustInfo_UrlTwo(jsonobj.getString("custInfo_UrlTwo"));
			tourballmodel.setCustinfo_Text(jsonobj.getString("custinfo_Text"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return tourballmodel;
	}

	/**
	 * 系统内的消息
	 * 
	 * @param jsonarr
	 */
	public static List<TourMessageModel> setTourMessageModelsContent(String jsonarr) {
		List<TourMessageModel> tormessagemodels = new ArrayList<TourMessageModel>();

		try {
			// The input must be a top-level array. If an element fails partway, the list keeps the
			// messages converted before it and is still returned.
			JSONArray jarr = new JSONArray(jsonarr);
			for (int i = 0; i < jarr.length(); i++) {
				// Each element is turned back into JSON text because Handler_Json.JsonToBean takes
				// a string rather than an org.json object.
				TourMessageModel messgemodel = (TourMessageModel) Handler_Json.JsonToBean(TourMessageModel.class, jarr.getJSONObject(i).toString());
				tormessagemodels.add(messgemodel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tormessagemodels;
	}

	/**
	 * 解析TourJxModel
	 * 
	 * @param jsonarr
	 * @throws JSONException
	 */
	public static List<TourJxModel> setTourJxModelsContenxt(String jsonarr) throws JSONException {
		List<TourJxModel> jxmodels = new ArrayList<TourJxModel>();
		// A new Gson is built on every call. Gson's own parse errors are unchecked exceptions, so
		// unlike JSONException they are neither declared nor caught here.
		Gson gson = new Gson();
		// The anonymous TypeToken subclass captures TourJxModel as the target type; because the
		// class is not generic, this is equivalent to passing TourJxModel.class.
		Type type = new TypeToken<TourJxModel>() {
		}.getType();
		JSONArray jarr = new JSONArray(jsonarr);
		for (int i = 0; i < jarr.length(); i++) {
			// Gson.fromJson reads text, so each org.json element is serialized with toString and
			// then parsed again into the model.
			TourJxModel jxmodel = gson.fromJson(jarr.getJSONObject(i).toString(), type);
			jxmodels.add(jxmodel);
		}
		return jxmodels;
	}

	/**
	 * 玩途精化 内容
	 * 
	 * @param json
	 */
	public static TourJxContentModel setTourJxContentModelContent(String json) {
		// Stays null when the array is empty or when parsing fails before any element is
		// converted.
		TourJxContentModel jxcontent = null;
		try {
			JSONArray jarr = new JSONArray(json);
			Gson gson = new Gson();
			Type type = new TypeToken<TourJxContentModel>() {
			}.getType();
			for (int i = 0; i < jarr.length(); i++) {
				// Each pass overwrites jxcontent, so only the last element survives. For example,
				// with three elements the third one is returned, and the first two are parsed and
				// then discarded.
				jxcontent = gson.fromJson(jarr.getJSONObject(i).toString(), type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jxcontent;
	}

	/**
	 * 获取主页广告
	 * 
	 * @param json
	 */
	public static List<TourHomeHtml5Model> setTourHomeHtml5ModelCotent(String json) {
		// Returned empty if the outer text is not a JSON array; it can be partly filled if a later
		// element cannot be read.
		List<TourHomeHtml5Model> htmlmodels = new ArrayList<TourHomeHtml5Model>();
		try {
			JSONArray jarr = new JSONArray(json);
			Gson gson = new Gson();
			// As in the other Gson-based methods, this TypeToken only names the non-generic
			// TourHomeHtml5Model class as the target.
			Type type = new TypeToken<TourHomeHtml5Model>() {
			}.getType();
			for (int i = 0; i < jarr.length(); i++) {
				TourHomeHtml5Model html = gson.fromJson(jarr.getJSONObject(i).toString(), type);
				htmlmodels.add(html);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return htmlmodels;
	}

	/**
	 * 获取预定电子杂志
	 * 
	 * @param json
	 */
	public static List<TourMybooksModel> setTourMybooksModelContent(String json) {
		// Same pattern as the home-page parser: each array element becomes one TourMybooksModel,
		// in array order, and JSONException leaves an empty or partial list.
		List<TourMybooksModel> tourmybookmodel = new ArrayList<TourMybooksModel>();
		try {
			JSONArray jarr = new JSONArray(json);
			Gson gson = new Gson();
			Type type = new TypeToken<TourMybooksModel>() {
			}.getType();
			for (int i = 0; i < jarr.length(); i++) {
				TourMybooksModel bookmodel = gson.fromJson(jarr.getJSONObject(i).toString(), type);
				tourmybookmodel.add(bookmodel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tourmybookmodel;
	}

	/**
	 * 已经停用 转换全球景点内容(已经废弃）
	 * @param jsonarr
	 */

	@Deprecated
	public static List<GlobalCountrymodel> setGlobalCountrymodelContent(String jsonarr) {
		// Follows the same element-by-element Gson conversion as the active list parsers; a
		// failure in the outer parse returns an empty list.
		List<GlobalCountrymodel> globalcounrymodels = new ArrayList<GlobalCountrymodel>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<GlobalCountrymodel>() {
			}.getType();
			JSONArray jarr = new JSONArray(jsonarr);
			for (int i = 0; i < jarr.length(); i++) {
				GlobalCountrymodel medol = gson.fromJson(jarr.getJSONObject(i).toString(), type);
				globalcounrymodels.add(medol);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return globalcounrymodels;
	}
	/**
	 * 已经停用Global内部再次查询
	 * @param jsonarr
	 */
	@Deprecated
	public static List<GlobalCountryAddressmodel>setGlobalCountryAddressmodelContent(String jsonarr){
		// Element-by-element Gson conversion into GlobalCountryAddressmodel; on JSONException the
		// list keeps the elements already converted.
		List<GlobalCountryAddressmodel>globalcounryaddressmodels=new ArrayList<GlobalCountryAddressmodel>();
		try{
			Gson gson=new Gson();
			Type type=new TypeToken<GlobalCountryAddressmodel>(){}.getType();
			JSONArray jarr=new JSONArray(jsonarr);
			for(int i=0;i<jarr.length();i++){
				GlobalCountryAddressmodel medol=gson.fromJson(jarr.getJSONObject(i).toString(), type);
				globalcounryaddressmodels.add(medol);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return globalcounryaddressmodels;
	}
	/**
	 * 热门 目的地第一次全球进入时的数据
	 * @param jsonarr
	 */
	public static List<HotModel> SetHotData(String jsonarr){
		// The input must be a top-level JSON array of HotModel objects. Each element is
		// re-serialized and parsed by Gson, and a JSONException returns whatever was collected
		// before it.
		List<HotModel>hots=new ArrayList<HotModel>();
		try {
			Gson gson=new Gson();
			Type type=new TypeToken<HotModel>(){}.getType();
			JSONArray jarr=new JSONArray(jsonarr);
			for(int i=0;i<jarr.length();i++){
				HotModel model=gson.fromJson(jarr.getJSONObject(i).toString(), type);
				hots.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hots;
	}
}
