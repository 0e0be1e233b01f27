/*
 * Serializable record of seven String fields, set and read only through the plain getters and
 * setters. Nothing is validated, so any field may be null or empty, and it is up to the reader to
 * check before use.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 我要知道
 */
public class WillknowModel implements Serializable {

	/**
	 * Serialization compares this number with the one recorded in a stream; changing it makes
	 * earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	// 我要知道ID
	private String willknow_id;
	// 国家ID
	private String countries_id;
	// 时差
	private String thejetlag;
	// 通讯与呼叫
	private String jjcall;
	// 驻外使领馆
	private String theembassy;
	// 退税指南
	private String taxrebate;
	// 机场离境指南
	private String thedeparture;
		
	public String getWillknow_id() {
		return willknow_id;
	}

	public void setWillknow_id(String willknow_id) {
		this.willknow_id = willknow_id;
	}

	public String getCountries_id() {
		return countries_id;
	}

	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}

	public String getThejetlag() {
		return thejetlag;
	}

	public void setThejetlag(String thejetlag) {
		this.thejetlag = thejetlag;
	}

	public String getJjcall() {
		return jjcall;
	}

	public void setJjcall(String jjcall) {
		this.jjcall = jjcall;
	}

	public String getTheembassy() {
		return theembassy;
	}

	public void setTheembassy(String theembassy) {
		this.theembassy = theembassy;
	}

	public String getTaxrebate() {
		return taxrebate;
	}

	public void setTaxrebate(String taxrebate) {
		this.taxrebate = taxrebate;
	}

	public String getThedeparture() {
		return thedeparture;
	}

	public void setThedeparture(String thedeparture) {
		this.thedeparture = thedeparture;
	}

	@Override
	public String toString() {
		// Lists each field by name in declaration order and prints "null" for unset ones; for
		// example, a new instance gives "WillknowModel [willknow_id=null, countries_id=null, …]"
		// through to thedeparture.
		return "WillknowModel [willknow_id=" + willknow_id + ", countries_id="
				+ countries_id + ", thejetlag=" + thejetlag + ", jjcall="
				+ jjcall + ", theembassy=" + theembassy + ", taxrebate="
				+ taxrebate + ", thedeparture=" + thedeparture + "]";
	}
		
}
