/*
 * Holds a country's general information as text (overview, etiquette and traffic rules), plus a
 * list of PictureModel entries for that country. Because ArrayList and PictureModel are both
 * Serializable, serializing this object also writes every picture in the list.
 */
package com.solvilin.model;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * 国家信息
 */
public class StateinformationModel implements Serializable {
    /**
     * 版本号
     */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.信息的ID
	 */
	private String stateinformation_id;
	/**
	 * 2.国家ID
	 */
	private String countries_id;
	/**
	 * 3.国家概况
	 */
	private String Nationaloverview;
	/**
	 * 4.国家礼仪
	 */
	private String etiquette;
	/**
	 * 5.国家交通规则
	 */
	private String trafficrules;
	/**
	 *  对应国家的图片集合
	 */
	private ArrayList<PictureModel> tupians;
	public String getStateinformation_id() {
		return stateinformation_id;
	}
	public void setStateinformation_id(String stateinformation_id) {
		this.stateinformation_id = stateinformation_id;
	}
	public String getNationaloverview() {
		return Nationaloverview;
	}
	public void setNationaloverview(String nationaloverview) {
		Nationaloverview = nationaloverview;
	}
	public String getEtiquette() {
		return etiquette;
	}
	public void setEtiquette(String etiquette) {
		this.etiquette = etiquette;
	}
	public String getTrafficrules() {
		return trafficrules;
	}
	public void setTrafficrules(String trafficrules) {
		this.trafficrules = trafficrules;
	}
	/**
	 * The getter returns the stored list itself, not a copy, so a caller adding or removing
	 * pictures changes this model. The list stays null until setTupians is called.
	 */
	public ArrayList<PictureModel> getTupians() {
		return tupians;
	}
	public void setTupians(ArrayList<PictureModel> tupians) {
		this.tupians = tupians;
	}
	
	public String getCountries_id() {
		return countries_id;
	}
	public void setCountries_id(String countries_id) {
		this.countries_id = countries_id;
	}
	@Override
	public String toString() {
		// The tupians part prints via ArrayList.toString, which calls each PictureModel's
		// toString. One picture therefore yields text like "[PictureModel [resources_id=...,
		// ...]]", and a null list prints "null".
		return "StateinformationModel [stateinformation_id="
				+ stateinformation_id + ", countries_id=" + countries_id
				+ ", Nationaloverview=" + Nationaloverview + ", etiquette="
				+ etiquette + ", trafficrules=" + trafficrules + ", tupians="
				+ tupians + "]";
	}
	
}
