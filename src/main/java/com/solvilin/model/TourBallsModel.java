/*
 * Carries one custom guide or news item: its id and name, the country name in local and English
 * form, two url and text pairs for title and content, and a time text. An object is either built
 * empty and filled with setters, or built in one step through the nine-argument constructor, and
 * toString renders it as text.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 资讯信息、定制导游的内容
 */
public class TourBallsModel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.定制导游、资讯信息ID
	 */
	private String custInfo_id;
	/**
	 * 2.定制导游、资讯信息名称
	 */
	private String custInfo_name;
	/** 
	 * 3.定制导游、资讯信息所属类别，国家名
	 */
	private String custinfo_countries;
	/** 
	 * 4.定制导游、资讯信息国家的英文名
	 */
	private String custinfo_CountriesEnglish;
	/**
	 * 5.定制导游、资讯信息标题说明地址
	 */
	private String custInfo_UrlOne;
	/**
	 * 6.定制导游、资讯信息标题说明文本
	 */
	private String custInfo_TextOne;
	/**
	 * 7.定制导游、资讯信息内容地址
	 */
	private String custInfo_UrlTwo;
	/**
	 * 8.定制导游、资讯信息内容文本
	 */
	private String custInfo_TextTwo;
	/**
	 * 9.定制导游、资讯信息内容出现时间
	 */
	private String custinfo_Text;
	
	
	public String getCustInfo_id() {
		return custInfo_id;
	}
	public void setCustInfo_id(String custInfo_id) {
		this.custInfo_id = custInfo_id;
	}
	public String getCustInfo_name() {
		return custInfo_name;
	}
	public void setCustInfo_name(String custInfo_name) {
		this.custInfo_name = custInfo_name;
	}
	public String getCustinfo_countries() {
		return custinfo_countries;
	}
	public void setCustinfo_countries(String custinfo_countries) {
		this.custinfo_countries = custinfo_countries;
	}
	
	public String getCustinfo_CountriesEnglish() {
		return custinfo_CountriesEnglish;
	}
	public void setCustinfo_CountriesEnglish(String custinfo_CountriesEnglish) {
		this.custinfo_CountriesEnglish = custinfo_CountriesEnglish;
	}
	public String getCustInfo_UrlOne() {
		return custInfo_UrlOne;
	}
	public void setCustInfo_UrlOne(String custInfo_UrlOne) {
		this.custInfo_UrlOne = custInfo_UrlOne;
	}
	public String getCustInfo_TextOne() {
		return custInfo_TextOne;
	}
	public void setCustInfo_TextOne(String custInfo_TextOne) {
		this.custInfo_TextOne = custInfo_TextOne;
	}
	public String getCustInfo_UrlTwo() {
		return custInfo_UrlTwo;
	}
	public void setCustInfo_UrlTwo(String custInfo_UrlTwo) {
		this.custInfo_UrlTwo = custInfo_UrlTwo;
	}
	public String getCustInfo_TextTwo() {
		return custInfo_TextTwo;
	}
	public void setCustInfo_TextTwo(String custInfo_TextTwo) {
		this.custInfo_TextTwo = custInfo_TextTwo;
	}
	
	public String getCustinfo_Text() {
		return custinfo_Text;
	}
	public void setCustinfo_Text(String custinfo_Text) {
		this.custinfo_Text = custinfo_Text;
	}
	/**
	 * The empty constructor leaves every field null, so each value must be filled in afterwards
	 * through its setter.
	 */
	public TourBallsModel() {
		
	}
	/**
	 * All nine parameters are Strings, so the compiler cannot catch swapped arguments. They must
	 * follow the field order: id, name, country, English country, UrlOne, TextOne, UrlTwo,
	 * TextTwo, time text. For example, new TourBallsModel("7", "Trip", ...) puts "7" into
	 * custInfo_id and "Trip" into custInfo_name.
	 */
	public TourBallsModel(String custInfo_id, String custInfo_name,
			String custinfo_countries, String custinfo_CountriesEnglish,
			String custInfo_UrlOne, String custInfo_TextOne,
			String custInfo_UrlTwo, String custInfo_TextTwo,String custinfo_Text) {
		// super() only invokes Object's constructor. Each field is then copied straight from its
		// parameter with no null check.
		super();
		this.custInfo_id = custInfo_id;
		this.custInfo_name = custInfo_name;
		this.custinfo_countries = custinfo_countries;
		this.custinfo_CountriesEnglish = custinfo_CountriesEnglish;
		this.custInfo_UrlOne = custInfo_UrlOne;
		this.custInfo_TextOne = custInfo_TextOne;
		this.custInfo_UrlTwo = custInfo_UrlTwo;
		this.custInfo_TextTwo = custInfo_TextTwo;
		this.custinfo_Text = custinfo_Text;
	}
	@Override
	public String toString() {
		// toString prints the fields from custInfo_id through custInfo_TextTwo in declaration
		// order, each as name=value, with a null field printed as null.
		return "TourBallsModel [custInfo_id=" + custInfo_id
				+ ", custInfo_name=" + custInfo_name + ", custinfo_countries="
				+ custinfo_countries + ", custinfo_CountriesEnglish="
				+ custinfo_CountriesEnglish + ", custInfo_UrlOne="
				+ custInfo_UrlOne + ", custInfo_TextOne=" + custInfo_TextOne
				+ ", custInfo_UrlTwo=" + custInfo_UrlTwo + ", custInfo_TextTwo="
				+ custInfo_TextTwo + "]";
	}
	
	
}
