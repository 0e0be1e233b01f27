/*
 * Holds one identity mark linked to a country by countries_id, with a logo name and a logo image
 * string. It is a plain serializable bean with getters, setters and a toString that prints all
 * four fields.
 */
package com.solvilin.model;

import java.io.Serializable;

public class CommonidentityModel implements Serializable {
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.时间异国的标志ID
	 */
	private String commonidentity_id;
	/**
	 * 2.国家ID
	 */
	private String countries_id;
	/** 
	 * 3.标志名称
	 */
	private String Logo;
	/** 
	 * 4.标志图片
	 */
	private String Logo_img;
	public String getCommonidentity_id() {
		return commonidentity_id;
	}
	public void setCommonidentity_id(String commonidentity_id) {
		this.commonidentity_id = commonidentity_id;
	}
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	public String getLogo() {
		return Logo;
	}
	/**
	 * The field is spelled Logo with a capital letter, so it differs from the parameter logo and
	 * needs no this prefix. If the parameter were renamed to Logo, the line would assign the
	 * parameter to itself and the field would stay unchanged.
	 */
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getLogo_img() {
		return Logo_img;
	}
	public void setLogo_img(String logo_img) {
		Logo_img = logo_img;
	}
	@Override
	public String toString() {
		return "CommonidentityModel [commonidentity_id=" + commonidentity_id
				+ ", countries_id=" + countries_id + ", Logo=" + Logo
				+ ", Logo_img=" + Logo_img + "]";
	}
	
}
