/*
 * Serializable holder of a country's id, image and name strings; the fixed serialVersionUID keeps
 * serialized copies readable while the fields stay unchanged.
 */
package com.solvilin.model;

import java.io.Serializable;

/**
 * 国家：ID、背景图片、国家名
 */
public class CountriesModel implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	private String countries_id;
	/**
	 * The image is kept as a string, not a drawable id.
	 */
	private String countries_img;
	private String countries_name;

	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	public String getCountries_img() {
		return countries_img;
	}
	public void setCountries_img(String countries_img) {
		this.countries_img = countries_img;
	}
	public String getCountries_name() {
		return countries_name;
	}
	public void setCountries_name(String countries_name) {
		this.countries_name = countries_name;
	}
}
