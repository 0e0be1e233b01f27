/*
 * Groups a country's practical notes as free text: temperature, holidays, necessities, prices,
 * food and other tips. countries_id is the only field that ties the notes to a country.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 国家信息使用的时间注意事项
 */
public class InstructionsModel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.这个国家的的温度
	 */
	private String thetemperature;
	/**
	 * 2.国家的节日
	 */
	private String holiday;
	/** 
	 * 3.国家的必要的品
	 */
	private String necessary;
	/** 
	 * 4.这个国家的物价
	 */
	private String theprice;
	/**
	 * 5.国家的餐饮
	 */
	private String food;
	/**
	 * 6.其它的
	 */
	private String other;
	/**
	 * 7.国家ID
	 */
	private String countries_id;
	/**
	 * Every field, including temperature and price, is plain text that is neither validated nor
	 * converted. A caller gets back exactly the string it set, or null if it was never set.
	 */
	public String getThetemperature() {
		return thetemperature;
	}
	public void setThetemperature(String thetemperature) {
		this.thetemperature = thetemperature;
	}
	public String getHoliday() {
		return holiday;
	}
	public void setHoliday(String holiday) {
		this.holiday = holiday;
	}
	public String getNecessary() {
		return necessary;
	}
	public void setNecessary(String necessary) {
		this.necessary = necessary;
	}
	public String getTheprice() {
		return theprice;
	}
	public void setTheprice(String theprice) {
		this.theprice = theprice;
	}
	public String getFood() {
		return food;
	}
	public void setFood(String food) {
		this.food = food;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	@Override
	public String toString() {
		// toString lists the seven fields in declaration order, ending with countries_id.
		return "InstructionsModel [thetemperature=" + thetemperature
				+ ", holiday=" + holiday + ", necessary=" + necessary
				+ ", theprice=" + theprice + ", food=" + food + ", other="
				+ other + ", countries_id=" + countries_id + "]";
	}
	
	
}
