/*
 * Gathers the content shown for one country into one serializable object: a CountriesModel,
 * general state information, language tips, a list of identity marks, the currency, practical
 * instructions, a WillknowModel and a flight order text. Each part is set and read through its own
 * accessor pair, and no link is checked between the parts, so they can carry different
 * countries_id values.
 */
package com.solvilin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TourCountryContentModel implements Serializable{

    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	/**
	 * 大概的情况：有国家名、国家简介、国家背景图片
	 */
	private CountriesModel countriesmodel;
	/**
	 * 国家信息
	 */
	private StateinformationModel stateinformationmodel;
	/**
	 * 语言情况
	 */
	private LanguageskillsModel languageskillsmodel;
	/**
	 * 时间异国的标识
	 */
	private ArrayList<CommonidentityModel> commonidentitymodels;
	/**
	 * 流通货币
	 */
	private CurrencyModel currencymodel;
	/**
	 * 温度、节日、价格、必备物品、饮食、重其它信息有美食时间
	 */
	private InstructionsModel instructionsmodel;
	/**
	 * 需要了解的信息、机场、车行、注意事项等说明
	 */
	private WillknowModel willknowmodel;
	/**
	 * 机票订单情况
	 */
	private String mianline;
	/**
	 * Serializing this object writes each non-null nested object too. Every referenced type must
	 * therefore implement Serializable, or ObjectOutputStream throws NotSerializableException at
	 * the first one that does not.
	 */
	public CountriesModel getCountriesmodel() {
		return countriesmodel;
	}
	public void setCountriesmodel(CountriesModel countriesmodel) {
		this.countriesmodel = countriesmodel;
	}
	public StateinformationModel getStateinformationmodel() {
		return stateinformationmodel;
	}
	public void setStateinformationmodel(
			StateinformationModel stateinformationmodel) {
		this.stateinformationmodel = stateinformationmodel;
	}
	public LanguageskillsModel getLanguageskillsmodel() {
		return languageskillsmodel;
	}
	public void setLanguageskillsmodel(LanguageskillsModel languageskillsmodel) {
		this.languageskillsmodel = languageskillsmodel;
	}
	/**
	 * The getter hands back the stored list, not a copy, so changes a caller makes to it show up
	 * in this object.
	 */
	public ArrayList<CommonidentityModel> getCommonidentitymodels() {
		return commonidentitymodels;
	}
	public void setCommonidentitymodels(
			ArrayList<CommonidentityModel> commonidentitymodels) {
		this.commonidentitymodels = commonidentitymodels;
	}
	public CurrencyModel getCurrencymodel() {
		return currencymodel;
	}
	public void setCurrencymodel(CurrencyModel currencymodel) {
		this.currencymodel = currencymodel;
	}
	public InstructionsModel getInstructionsmodel() {
		return instructionsmodel;
	}
	public void setInstructionsmodel(InstructionsModel instructionsmodel) {
		this.instructionsmodel = instructionsmodel;
	}
	
	public WillknowModel getWillknowmodel() {
		return willknowmodel;
	}
	public void setWillknowmodel(WillknowModel willknowmodel) {
		this.willknowmodel = willknowmodel;
	}
	public String getMianline() {
		return mianline;
	}
	public void setMianline(String mianline) {
		this.mianline = mianline;
	}
}
