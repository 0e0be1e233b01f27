/*
 * Carries one country's currency data, keyed by currency_id and linked to a country through
 * countries_id. It is a serializable bean whose fields are read and written through plain getters
 * and setters.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 国家所用货币
 */
public class CurrencyModel implements Serializable{
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.国家标志币
	 */
	private String currency_id;
	/**
	 * 2.国家ID
	 */
	private String countries_id;
	/** 
	 * 3.货币名称
	 */
	private String currency;
	/** 
	 * 4.当时的汇率
	 */
	private String theexchangerate;
	/**
	 * 5.用币种注意的事项
	 */
	private String skills;
	
	public String getCurrency_id() {
		return currency_id;
	}
	public void setCurrency_id(String currency_id) {
		this.currency_id = currency_id;
	}
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * The exchange rate is kept as text and is never parsed here. A caller doing arithmetic must
	 * convert it and handle a null or non-numeric value itself.
	 */
	public String getTheexchangerate() {
		return theexchangerate;
	}
	public void setTheexchangerate(String theexchangerate) {
		this.theexchangerate = theexchangerate;
	}
	public String getSkills() {
		return skills;
	}
	public void setSkills(String skills) {
		this.skills = skills;
	}
	@Override
	public String toString() {
		// toString lists all five fields in declaration order, and a null field prints as "null".
		return "CurrencyModel [currency_id=" + currency_id + ", countries_id="
				+ countries_id + ", currency=" + currency
				+ ", theexchangerate=" + theexchangerate + ", skills=" + skills
				+ "]";
	}
	
}
